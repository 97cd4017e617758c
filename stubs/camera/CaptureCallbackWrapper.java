// Stand-in for camera2's capture callback wrapper: b is the wrapped callback that CallbackTask
// kinds 6 to 8 call on its executor.
package camera;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackWrapper {
    public final CameraCaptureSession.CaptureCallback b;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback b) {
        this.b = b;
    }
}
