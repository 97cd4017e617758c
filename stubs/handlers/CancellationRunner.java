// Stands in for the credential controllers' cancelOrCallbackExceptionOrResult: runs unless the request was canceled.
package handlers;

import android.os.CancellationSignal;

public final class CancellationRunner {
    public static void runUnlessCanceled(CancellationSignal signal, Runnable action) {
        if (signal == null || !signal.isCanceled()) {
            action.run();
        }
    }
}
