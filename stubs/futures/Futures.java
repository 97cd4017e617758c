// Stand-in for CameraX Futures over CompletableFuture.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public final class Futures {
    /** Cancelling the returned future leaves the given one alone. */
    public static <T> CompletableFuture<T> nonCancellationPropagating(CompletableFuture<T> future) {
        // Unlike CameraX, cancelling the given future fails the copy with a CompletionException
        // wrapping it, rather than cancelling it.
        return future.copy();
    }

    public static <T> void addCallback(CompletableFuture<T> future, FutureCallback callback, Executor executor) {
        future.whenCompleteAsync((value, error) -> {
            if (error == null) {
                callback.onSuccess(value);
            } else {
                callback.onFailure(error instanceof CompletionException && error.getCause() != null ? error.getCause() : error);
            }
        }, executor);
    }
}
