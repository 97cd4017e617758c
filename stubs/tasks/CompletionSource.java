// Stands in for the completing side of a Play services task; TaskCompletionSource implements it.
package tasks;

public interface CompletionSource<T> {
    void setResult(T result);

    void setException(Exception exception);
}
