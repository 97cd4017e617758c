// Stands in for Play services' TaskCompletionSource: keeps the one outcome it is given and completes its task with it.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> implements tasks.CompletionSource<T> {
    public boolean complete;
    public T result;
    public Exception exception;
    public final Task task = new Task();

    @Override
    public void setResult(T result) {
        complete();
        this.result = result;
        task.complete(result, null);
    }

    @Override
    public void setException(Exception exception) {
        complete();
        this.exception = exception;
        task.complete(null, exception);
    }

    private void complete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
    }
}
