// Stands in for the Play services credential provider. It answers from what the caller put in `answer`: a passkey
// assertion JSON (String) gives that credential, a CredentialException (e.g. a cancel) is the error, nothing means
// no credential. Available when Play services are.
package androidx.credentials.playservices;

import credentials.CredentialProvider;
import credentials.GetCredentialRequest;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;

import callbacks.ResultCallback;

import credentials.CredentialData;
import credentials.ResponseHolder;

import exceptions.CredentialErrorException;
import exceptions.CredentialException;
import exceptions.NoCredentialException;

import java.util.Collections;
import java.util.concurrent.Executor;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class CredentialProviderPlayServicesImpl implements CredentialProvider {
    public static Object answer;
    public final Context context;

    public CredentialProviderPlayServicesImpl(Context context) {
        this.context = context;
    }

    public boolean isAvailableOnDevice() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal, Executor executor,
            ResultCallback callback) {
        Object given = answer;
        executor.execute(() -> {
            if (given instanceof String) {
                callback.onResult(new ResponseHolder(Collections.singletonList(new CredentialData((String) given, new Bundle(), 0))));
            } else if (given instanceof CredentialException) {
                callback.onError((CredentialException) given);
            } else {
                callback.onError(new NoCredentialException("No credentials available"));
            }
        });
    }

    /** Failure of a clear-credential call: the callback gets an unknown error with the message. */
    public static void $r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(app.credentials.Callback callback, Exception e) {
        callback.report(new CredentialErrorException(0, e.getMessage()));
    }

    /** A task's success: the pending block runs with the result. */
    public static void $r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(kotlin.jvm.functions.Function1 action, Object result) {
        action.invoke(result);
    }
}
