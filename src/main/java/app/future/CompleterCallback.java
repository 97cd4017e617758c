/*
 * Hands a future completer to a CallbackCompleter, storing it as sendFuture when capture is 0 and
 * as resultFuture for any other value.
 */
package app.future;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

public final
class CompleterCallback implements Resolver {

    public final int capture;
    public final CallbackCompleter callback;

    public CompleterCallback(CallbackCompleter callback, int n) {
        this.capture = n;
        this.callback = callback;
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        // The returned string labels the resulting future, for example in its toString output.
        switch (this.capture) {
            default: {
                this.callback.resultFuture = completer;
                return "RequestCompleteFuture";
            }
            case 0:
        }
        this.callback.sendFuture = completer;
        return "CaptureCompleteFuture";
    }
}
