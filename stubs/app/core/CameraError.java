// Stand-in for CameraX's ImageCaptureException: a capture error with its code.
package app.core;

public class CameraError extends Exception {
    public final int code;

    public CameraError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
