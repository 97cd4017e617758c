// Stands in for androidx.credentials.CredentialManagerCallback: a result or a credential error.
package callbacks;

import exceptions.CredentialException;

public interface ResultCallback {
    void onResult(Object result);

    void onError(CredentialException e);
}
