package app.future;

import app.concurrent.Completer;
import app.concurrent.CompleterAttacher;

public final
class CompleterCallback implements CompleterAttacher {

    public final int capture;
    public final CallbackCompleter callback;

    public CompleterCallback(CallbackCompleter callback, int n) {
        this.capture = n;
        this.callback = callback;
    }

    @Override
    public final Object attach(Completer completer) {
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
