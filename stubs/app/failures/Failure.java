// Stand-in for a credential failure: its error code and message.
package app.failures;

import app.errors.ErrorCode;

public final class Failure {
    public final ErrorCode code;
    public final String message;

    public Failure(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }
}
