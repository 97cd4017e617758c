// Stands in for the credential manager's callback adapter: answers reach the callback unless the request was canceled.
package credentials;

import android.content.Context;
import android.os.CancellationSignal;

import callbacks.ResultCallback;

import exceptions.CredentialException;

import handlers.CancellationRunner;

public final class CredentialCallbackAdapter {
    public static ResultCallback a(Context context, CancellationSignal signal, ResultCallback callback) {
        return new ResultCallback() {
            @Override
            public void onResult(Object result) {
                CancellationRunner.runUnlessCanceled(signal, () -> callback.onResult(result));
            }

            @Override
            public void onError(CredentialException e) {
                CancellationRunner.runUnlessCanceled(signal, () -> callback.onError(e));
            }
        };
    }
}
