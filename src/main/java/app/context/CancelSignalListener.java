/*
 * Bridges a CancellationSignal to PlatformBridge: cancelling the signal calls
 * unregisterLifecycleCallbacks on the held bridge.
 */
package app.context;

import android.os.CancellationSignal;

import app.platform.PlatformBridge;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {

    public final PlatformBridge callback;

    public CancelSignalListener(PlatformBridge callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        // A null bridge turns cancellation into a no-op.
        if (callback != null)
            callback.unregisterLifecycleCallbacks();
    }
}
