/*
 * Receives Bundle results on a handler and routes them by mode against a shared ProviderSession.
 * Mode 0 keeps the bundle as the session's large result. Any other mode turns the bundle into
 * either an error dispatch or an activity-result hand-off to the session callback, then resets the
 * session. A DUMMY_RESPONSE bundle stands in for the stored large result, so the mode 0 bundle has
 * to arrive first.
 */
package app.receiver;

import callbacks.ResultCallback;

import providers.ErrorDispatch;

import handlers.ActivityResultHandler;
import handlers.CancellationRunner;

import common.Bundles;

import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.ResultReceiver;

import checks.NullChecks;

import defaults.ResetCallback;

import errors.ExceptionFactory;

import exceptions.CredentialException;

import java.util.concurrent.Executor;

public final class ResultCallbackReceiver extends ResultReceiver {
    public final int mode;
    public final ProviderSession owner;

    public ResultCallbackReceiver(ProviderSession providerSession, Handler handler, int mode) {
        super(handler);
        this.mode = mode;
        this.owner = providerSession;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        int mode = this.mode;
        ProviderSession owner = this.owner;
        switch (mode) {
            case 0:
                // Stores a large result for a later DUMMY_RESPONSE.
                NullChecks.checkParameter(resultData, "resultData");
                owner.largeResultData = resultData;
                return;
            default:
                // A null bundle is rejected, and a missing callback throws before any key is read.
                NullChecks.checkParameter(resultData, "resultData");
                ResultCallback callback = owner.callback;
                if (callback == null) {
                    NullChecks.throwUninitialized("callback");
                    throw null;
                }
                // After this swap, every later key is read from the stored bundle. If none was
                // stored, that bundle is Bundle.EMPTY, which reads as no failure and request code
                // 0.
                if (resultData.containsKey("DUMMY_RESPONSE")) {
                    resultData = owner.largeResultData;
                    NullChecks.checkExpression(resultData, "access$getLargeResultData$p(...)");
                }
                Executor executor = owner.executor;
                if (executor == null) {
                    NullChecks.throwUninitialized("executor");
                    throw null;
                }
                CancellationSignal cancellationSignal = owner.cancellationSignal;
                // A missing FAILURE_RESPONSE key reads as false, which takes the activity-result
                // path.
                boolean failed = resultData.getBoolean("FAILURE_RESPONSE");
                boolean handled = false;
                if (failed) {
                    CredentialException exception = ExceptionFactory.fromType(
                            resultData.getString("EXCEPTION_TYPE"), resultData.getString("EXCEPTION_MESSAGE"));
                    // The exception is wrapped with the executor and callback and passed to
                    // runUnlessCanceled together with the session's cancellation signal, which the
                    // constructor never sets and may still be null.
                    CancellationRunner.runUnlessCanceled(cancellationSignal, new ErrorDispatch(executor, callback, exception, 0));
                    handled = true;
                }
                if (!handled) {
                    int activityRequestCode = resultData.getInt("ACTIVITY_REQUEST_CODE");
                    Intent intent = (Intent) Bundles.getParcelable(resultData, "RESULT_DATA", Intent.class);
                    Executor resultExecutor = owner.executor;
                    if (resultExecutor == null) {
                        NullChecks.throwUninitialized("executor");
                        throw null;
                    }
                    ActivityResultHandler.handle(activityRequestCode, resultCode, intent, resultExecutor, callback, owner.cancellationSignal);
                }
                // Clearing the callback and the stored bundle after each delivery keeps a later
                // DUMMY_RESPONSE from reusing an earlier large result.
                owner.callback = new ResetCallback(4);
                owner.largeResultData = Bundle.EMPTY;
                return;
        }
    }
}
