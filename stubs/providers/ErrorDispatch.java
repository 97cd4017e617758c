// Stands in for the controller's error lambda: hands the exception to the callback on the executor.
package providers;

import callbacks.ResultCallback;
import exceptions.CredentialException;

import java.util.concurrent.Executor;

public final class ErrorDispatch implements Runnable {
    final Executor executor;
    final ResultCallback callback;
    final CredentialException exception;

    public ErrorDispatch(Executor executor, ResultCallback callback, CredentialException exception, int kind) {
        this.executor = executor;
        this.callback = callback;
        this.exception = exception;
    }

    public void run() {
        executor.execute(() -> callback.onError(exception));
    }
}
