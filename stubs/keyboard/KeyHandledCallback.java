// Stand-in for Flutter's KeyEventChannel.EventResponseHandler: told whether the framework handled a key.
package keyboard;

public interface KeyHandledCallback {
    void onHandled(boolean handled);
}
