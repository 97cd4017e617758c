// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter (concurrent-futures, not served):
// the resolver gets a Completer that completes the future getFuture returns. The one Completer and
// Resolver (attachCompleter) for the names futures.*, concurrent.* and app.concurrent.*.
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;

public final class CallbackToFutureAdapter {
    public interface Resolver {
        Object attachCompleter(Completer completer);
    }

    public static final class SafeFuture {
        public final CompletableFuture<Object> future = new CompletableFuture<>();
    }

    public static final class Completer {
        final CompletableFuture<Object> future;

        Completer(CompletableFuture<Object> future) {
            this.future = future;
        }

        public boolean set(Object value) {
            return future.complete(value);
        }

        public boolean setException(Throwable t) {
            return future.completeExceptionally(t);
        }
    }

    public static SafeFuture getFuture(Resolver resolver) {
        SafeFuture safeFuture = new SafeFuture();
        resolver.attachCompleter(new Completer(safeFuture.future));
        return safeFuture;
    }
}
