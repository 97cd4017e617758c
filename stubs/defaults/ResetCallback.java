// Stands in for the empty callback a credential controller falls back to after a result: late results are dropped.
package defaults;

import callbacks.ResultCallback;
import exceptions.CredentialException;

public final class ResetCallback implements ResultCallback {
    public ResetCallback(int kind) {
    }

    public void onResult(Object result) {
    }

    public void onError(CredentialException e) {
    }
}
