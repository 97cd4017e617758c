/*
 * Runs processing on a CaptureRequestRegistry. Type 0 first clears the registry's pending field,
 * while every other type calls process directly.
 */
package app.future;

public final class CleanupRunnable implements Runnable {
    public final int type;
    public final CaptureRequestRegistry client;

    public CleanupRunnable(CaptureRequestRegistry cameraCaptureSession, int type) {
        this.type = type;
        this.client = cameraCaptureSession;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CaptureRequestRegistry cameraCaptureSession = this.client;
                // Cleared before process, so process runs with pending already null.
                cameraCaptureSession.pending = null;
                cameraCaptureSession.process();
                break;
            default:
                this.client.process();
                break;
        }
    }
}
