// Stands in for androidx.credentials.exceptions.GetCredentialUnknownException (the int is its unused flags).
package exceptions;

public final class CredentialErrorException extends CredentialException {
    public CredentialErrorException(int flags, CharSequence errorMessage) {
        super("android.credentials.GetCredentialException.TYPE_UNKNOWN", errorMessage);
    }
}
