// Stands in for the credential controller's activity-result handling: the reply intent's response or exception goes to the callback.
package handlers;

import android.app.Activity;
import android.content.Intent;
import android.credentials.GetCredentialException;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;

import callbacks.ResultCallback;
import errors.ExceptionFactory;
import exceptions.CredentialException;
import providers.ErrorDispatch;
import providers.ProviderController;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ActivityResultHandler {
    public static void handle(int requestCode, int resultCode, Intent data, Executor executor, ResultCallback callback,
            CancellationSignal signal) {
        if (requestCode != ProviderController.requestCode) {
            return;
        }
        Bundle extras = data == null || data.getExtras() == null ? Bundle.EMPTY : data.getExtras();
        Object failure = extras.get("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION");
        CredentialException error = null;
        // Every result code other than OK becomes a user cancellation here, while androidx reports
        // only RESULT_CANCELED as a cancellation and other codes as an unknown error.
        if (resultCode != Activity.RESULT_OK) {
            error = ExceptionFactory.fromType("android.credentials.GetCredentialException.TYPE_USER_CANCELED", "activity canceled");
        } else if (Build.VERSION.SDK_INT >= 34 && failure instanceof GetCredentialException) {
            error = ExceptionFactory.fromType(((GetCredentialException) failure).getType(), ((GetCredentialException) failure).getMessage());
        } else if (failure instanceof Bundle) {
            Bundle b = (Bundle) failure;
            error = ExceptionFactory.fromType(b.getString("androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_TYPE"),
                    Objects.toString(b.getCharSequence("androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_MESSAGE"), null));
        }
        Object response = extras.get("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE");
        CancellationRunner.runUnlessCanceled(signal, error != null ? new ErrorDispatch(executor, callback, error, 0)
                : () -> executor.execute(() -> callback.onResult(response)));
    }
}
