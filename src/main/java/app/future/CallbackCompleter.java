/*
 * Holds a capture session, a request registry and two futures built through CallbackFutures from
 * CompleterCallback types 0 and 1. complete() resolves resultFuture with null and records that the
 * exchange finished. resultFuture must already be assigned when complete() runs, or the set call
 * throws NullPointerException.
 */
package app.future;

import app.pdf.CallbackFutures;

import android.os.CancellationSignal;

import app.util.Checks;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture;

/**
 * 一次性回调完成器，确保回调结果通过Future只被传播一次。
 *
 */
public final class CallbackCompleter {
    public Completer sendFuture;
    public Completer resultFuture;
    public CancellationSignal cancellationSignal;
    public boolean cancelled = false;
    public boolean started = false;
    public boolean exchangeCompleted;
    public final CaptureSession capture;
    public final CaptureRequestRegistry client;
    public final SafeFuture timeoutFuture;
    public final SafeFuture completionFuture;

    public CallbackCompleter(CaptureSession owner, CaptureRequestRegistry client) {
        this.capture = owner;
        this.client = client;

        //两个future分别由类型0和类型1的回调创建。
        this.timeoutFuture = CallbackFutures.create(new CompleterCallback(this, 0));

        this.completionFuture = CallbackFutures.create(new CompleterCallback(this, 1));
    }

    public final void complete() {
        CaptureSession c2ImageCaptureGroup = this.capture;
        boolean closed = c2ImageCaptureGroup.closed;
        // For a closed session, completion continues only if tryRelease succeeds; otherwise it
        // returns without touching any future.
        if (closed && !c2ImageCaptureGroup.tryRelease()) {
            return;
        }
        if (!closed) {
            // The single-completion check runs only for an open session; a closed session skips it
            // after a successful release.
            Checks.check("The callback can only complete once.", !this.completionFuture.future.isDone());
        }

        this.resultFuture.set(null);
        this.exchangeCompleted = true;
    }

}
