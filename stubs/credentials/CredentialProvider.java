// Stands in for androidx.credentials.CredentialProvider: answers a get-credential request through the callback.
package credentials;

import android.content.Context;
import android.os.CancellationSignal;

import callbacks.ResultCallback;

import java.util.concurrent.Executor;

public interface CredentialProvider {
    void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal, Executor executor,
            ResultCallback callback);
}
