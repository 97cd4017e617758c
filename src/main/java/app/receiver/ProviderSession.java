/*
 * Holds the state that two ResultCallbackReceivers share: the callback, the executor, the
 * cancellation signal and the last large result. The context is kept only through a weak
 * reference.
 */
package app.receiver;

import callbacks.ResultCallback;

import providers.ProviderController;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import checks.NullChecks;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ProviderSession extends ProviderController {

    public final WeakReference contextRef;
    public final ResultCallbackReceiver mainReceiver;
    /**
     * The constructor does not set callback or executor. The mode-1 receiver throws if either is
     * still null when a result arrives.
     */
    public ResultCallback callback;
    public Executor executor;
    public CancellationSignal cancellationSignal;
    public final ResultCallbackReceiver backgroundReceiver;
    public Bundle largeResultData;

    public ProviderSession(Context context) {
        super();
        NullChecks.checkParameter(context, "context");
        this.contextRef = new WeakReference(context);
        Handler handler = new Handler(Looper.getMainLooper());
        // Both receivers post to the main looper. Mode 1 delivers results to the callback, while
        // mode 0 only stores a large result bundle.
        this.mainReceiver = new ResultCallbackReceiver(this, handler, 1);
        this.largeResultData = Bundle.EMPTY;
        Handler handler2 = new Handler(Looper.getMainLooper());
        this.backgroundReceiver = new ResultCallbackReceiver(this, handler2, 0);
    }
}
