// Stand-in for the camera_android_camerax pigeon error (CameraXError): code, message and details.
package camerax;

public class PigeonException extends RuntimeException {
    public final String code;
    public final String errorMessage;
    public final Object details;

    public PigeonException(String code, String errorMessage, Object details) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
        this.details = details;
    }
}
