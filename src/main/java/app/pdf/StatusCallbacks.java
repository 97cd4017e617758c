package app.pdf;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import tasks.CompletionSource;

/** Completes a task from a service's status: the result on success, an ApiException otherwise. */
public final class StatusCallbacks {
    @SuppressWarnings("unchecked")
    public static void deliver(Status status, Object result, CompletionSource source) {
        if (status.isSuccess()) {
            source.setResult(result);
        } else {
            source.setException(new ApiException(status));
        }
    }
}
