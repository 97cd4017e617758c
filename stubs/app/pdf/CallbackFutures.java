// Stand-in for CallbackToFutureAdapter.getFuture under the name the code uses.
package app.pdf;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CallbackFutures {
    public static CallbackToFutureAdapter.SafeFuture create(CallbackToFutureAdapter.Resolver resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }
}
