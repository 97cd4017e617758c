// Stand-in for CameraX's CaptureBundle: the outputs of one capture.
package app.core;

import java.util.List;

public final class CaptureRequest {
    public final List outputs;

    public CaptureRequest(List outputs) {
        this.outputs = outputs;
    }
}
