// Stand-in for a credential error response: a code and a message.
package app.response;

public final class ErrorResult {
    public final int code;
    public final String message;

    public ErrorResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
