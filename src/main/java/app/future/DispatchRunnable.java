/*
 * Dispatches on a type code. The three-argument constructor stores the given type and ignores its
 * Object argument, and the one-argument constructor always uses type 2.
 */
package app.future;

import capture.CaptureNode;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final CaptureSession owner;

    public DispatchRunnable(CaptureSession owner, Object obj, int type) {
        this.type = type;
        this.owner = owner;
    }

    public DispatchRunnable(CaptureSession owner) {
        this.type = 2;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CaptureSession capturePipeImpl = this.owner;

                // getClass throws NullPointerException when owner is null.
                capturePipeImpl.getClass();

                // throw null raises a NullPointerException, so type 0 never completes normally.
                throw null;
            case 1:

                // The value is discarded, but reading it still dereferences owner.
                CaptureNode captureNode = this.owner.captureNode;
                break;
            default:

                captureNode = this.owner.captureNode;
                break;
        }
    }
}
