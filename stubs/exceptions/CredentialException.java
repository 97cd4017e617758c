// Stands in for androidx.credentials.exceptions.GetCredentialException: a typed credential error with a message.
package exceptions;

public class CredentialException extends Exception {
    public static final int CODE = 0;
    public final String type;
    public final CharSequence errorMessage;

    public CredentialException(String type, CharSequence errorMessage) {
        super(errorMessage == null ? null : errorMessage.toString());
        this.type = type;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
