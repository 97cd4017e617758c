// Stands in for androidx.credentials' exception rebuilding from a type string and message.
package errors;

import exceptions.CredentialException;

public final class ExceptionFactory {
    public static CredentialException fromType(String type, String message) {
        return new CredentialException(type, message);
    }
}
