// Stand-in for camera2's capture callback wrapper: b is the wrapped callback that CallbackTask
// kinds 6 to 8 call on its executor.
package s;

import android.hardware.camera2.CameraCaptureSession;

public final class k_2 {
    public final CameraCaptureSession.CaptureCallback b;

    public k_2(CameraCaptureSession.CaptureCallback b) {
        this.b = b;
    }
}
