// Stand-in for CameraX's TakePictureRequest: where a capture's outcome goes, and its settings.
package app.future;

import android.graphics.Matrix;
import android.graphics.Rect;

import app.core.OutputConfig;
import app.io.FileSink;

import capture.CaptureNode;

import java.util.concurrent.Executor;

/**
 * Holds a capture's executor, file sink and settings; tryRelease succeeds only on first call.
 */
public final class CaptureSession {
    public final Executor executor;
    public final FileSink sink;
    public OutputConfig outputConfig;
    public int sensorRotation;
    public int jpegQuality;
    public Rect cropRect;
    public Matrix sensorToBufferMatrix;
    public CaptureNode captureNode;
    public boolean closed;
    public boolean released;
    public int remainingRetries;

    public CaptureSession(Executor executor, FileSink sink) {
        this.executor = executor;
        this.sink = sink;
    }

    public boolean tryRelease() {
        if (released) return false;
        return released = true;
    }
}
