/*
 * Snapshots one capture request's settings. The constructor copies the session's output config,
 * rotation, JPEG quality, crop rect and sensor-to-buffer matrix. It also links the owning
 * CallbackCompleter and the listener, and records one output ID per request output.
 */
package app.future;

import app.camera.OutputTarget;

import app.listeners.ImageListener;

import app.core.CaptureRequest;
import app.core.OutputConfig;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final
class PendingCapture {
    public final OutputConfig cameraOutputConfig;
    public final Matrix displayMatrix;
    public final int jpegQuality;
    public final CallbackCompleter owner;
    public final Rect sensorCropRect;
    public final int sensorRotation;
    public final CaptureSession session;
    public final String tag;
    public final ArrayList outputIds;
    public final int requestNumber;
    public final ImageListener imageListener;
    /**
     * Starts at -1 before any index is recorded.
     */
    public int lastIndex;

    public PendingCapture(CaptureRequest request, CaptureSession captureSession, CallbackCompleter callbackCompleter, ImageListener imageListener, int n) {
        this.requestNumber = n;
        this.cameraOutputConfig = captureSession.outputConfig;
        this.sensorRotation = captureSession.sensorRotation;
        this.jpegQuality = captureSession.jpegQuality;
        this.sensorCropRect = captureSession.cropRect;
        this.displayMatrix = captureSession.sensorToBufferMatrix;
        this.lastIndex = -1;
        this.owner = callbackCompleter;
        // The tag is the request's hashCode in decimal, so requests with equal hash codes get
        // equal tags.
        this.tag = String.valueOf(request.hashCode());
        this.outputIds = new ArrayList();
        List outputs = request.outputs;
        Objects.requireNonNull(outputs);
        for (Object output : outputs) {
            OutputTarget outputTarget = (OutputTarget)output;
            // getClass() makes a null output throw NullPointerException. Each output adds a 0, so
            // the list size equals the number of outputs.
            outputTarget.getClass();
            this.outputIds.add(0);
        }
        this.imageListener = imageListener;
        this.session = captureSession;
    }
}
