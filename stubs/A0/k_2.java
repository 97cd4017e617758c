// Stands in for androidx.credentials.CredentialProvider: answers a get-credential request through the callback.
package A0;

import android.content.Context;
import android.os.CancellationSignal;

import callbacks.ResultCallback;

import java.util.concurrent.Executor;

public interface k_2 {
    void onGetCredential(Context context, q_2 request, CancellationSignal cancellationSignal, Executor executor,
            ResultCallback callback);
}
