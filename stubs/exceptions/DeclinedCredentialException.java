// Stands in for androidx.credentials.exceptions.GetCredentialCancellationException: the user declined.
package exceptions;

public final class DeclinedCredentialException extends CredentialException {
    public DeclinedCredentialException(CharSequence errorMessage) {
        super("android.credentials.GetCredentialException.TYPE_USER_CANCELED", errorMessage);
    }
}
