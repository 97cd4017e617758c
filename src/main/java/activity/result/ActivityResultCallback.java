package activity.result;

/** Receives the parsed result of a launched contract. */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
