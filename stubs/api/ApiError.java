// Stand-in for a pigeon host API's FlutterError: code, message and details for the reply envelope.
package api;

public class ApiError extends RuntimeException {
    public final String code;
    public final Object details;

    public ApiError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
