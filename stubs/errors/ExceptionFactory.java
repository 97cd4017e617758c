// Stands in for androidx.credentials' exception rebuilding from a type string and message.
package errors;

import exceptions.CredentialException;
import exceptions.DeclinedCredentialException;
import exceptions.NoCredentialException;

public final class ExceptionFactory {
    /**
     * Only the canceled and no-credential types map to subclasses here, while androidx maps
     * further types such as TYPE_INTERRUPTED.
     */
    public static CredentialException fromType(String type, String message) {
        if ("android.credentials.GetCredentialException.TYPE_USER_CANCELED".equals(type)) return new DeclinedCredentialException(message);
        if ("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL".equals(type)) return new NoCredentialException(message);
        return new CredentialException(type, message);
    }
}
