// Stands in for androidx.credentials.exceptions.NoCredentialException: no credential to answer with.
package exceptions;

public final class NoCredentialException extends CredentialException {
    public NoCredentialException(CharSequence errorMessage) {
        super("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", errorMessage);
    }
}
