/*
 * Runs one of many small deferred actions, chosen by an integer kind, and casts target and
 * argument to the types that branch expects. Branches 0 to 3 handle capture callbacks. Each first
 * checks that the owning CallbackCompleter has not finished its exchange, then hands the payload
 * to the CaptureSession executor. Branches 1 and 3 do this by creating new instances with kinds 6
 * and 5, which then write the file or report the error through the session's sink. The other
 * branches remove or register observers, release camera state, bridge futures and completers, and
 * turn results or exceptions into callback reports.
 */
package app.future;

import app.camera.CameraRepository;
import app.camera.FutureHolder;
import app.camera.LiveDataHost;
import app.camera.ObserverAdapter;
import app.camera.ObserverOwner;
import app.camera.ResultCallback;
import app.camera.ResultObserver;
import app.camera.SurfaceHandle;
import app.camera.ValueHolder;

import app.pdf.Tracing;

import app.io.FileSink;
import java.util.concurrent.Callable;

import app.util.Checks;
import android.util.Log;

import app.store.CacheOptions;
import app.store.FileStore;

import app.result.CaptureResult;

import app.platform.PlatformBridge;

import app.credentials.Callback;
import app.credentials.Outcome;

import app.response.ErrorResult;
import app.response.Event;
import app.response.Request;
import app.response.Success;

import app.observer.ObserverCallback;

import app.errors.ErrorCode;

import app.failures.Failure;

import app.mediator.MediatorRegistry;
import app.requests.RequestCallbackHolder;

import app.events.EventCallbackHolder;

import kotlin.jvm.internal.Intrinsics;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import java.util.concurrent.Future;

import app.collections.SourceEntry;
import app.collections.SourceMap;

import app.core.CameraError;
import app.core.CameraImage;

import android.graphics.Bitmap;
import android.media.ImageWriter;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorSource;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleObserver;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

/**
 * The three final fields fix which branch runs and on what, so running the same instance twice
 * repeats the same action.
 */
public final
class CaptureDispatcher implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases, and any other value
     * reaches the ImageWriter handling at the end.
     */
    public final int kind;
    /**
     * Receiver of the action. Its required type depends on kind, and a mismatch fails with
     * ClassCastException when run() casts it.
     */
    public final Object target;
    /**
     * Payload for the action, cast per branch like target. For kind 18 it is the latch that is
     * counted down after the task.
     */
    public final Object argument;

    public CaptureDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PendingCapture pendingCapture = (PendingCapture)this.target;
                CameraImage cameraImage = (CameraImage)this.argument;
                CallbackCompleter callbackCompleter = pendingCapture.owner;
                Tracing.check();
                // Once the exchange is completed, a late image is closed here so it is released
                // rather than dropped while still open, and nothing is forwarded.
                if (callbackCompleter.exchangeCompleted) {
                    cameraImage.close();
                    return;
                }
                // Fails with this message unless the timeout future is already done. The check
                // comes before complete(), so an out-of-order callback is rejected before any
                // state changes.
                Checks.check("onImageCaptured() must be called before onFinalResult()", callbackCompleter.timeoutFuture.future.isDone());
                callbackCompleter.complete();
                CaptureSession captureSession = callbackCompleter.capture;
                // The still-open image goes on to DispatchRunnable mode 0. It is closed here only
                // on the completed path, so on this path the receiving runnable owns it.
                captureSession.executor.execute(new DispatchRunnable(captureSession, cameraImage, 0));
                return;
            }
            case 1: {
                PendingCapture pendingCapture = (PendingCapture)this.target;
                CaptureResult captureResult = (CaptureResult)this.argument;
                CallbackCompleter callbackCompleter = pendingCapture.owner;
                Tracing.check();
                // Unlike kind 0 there is nothing to close, so a late final result is simply
                // dropped.
                if (callbackCompleter.exchangeCompleted) {
                    return;
                }
                Checks.check("onImageCaptured() must be called before onFinalResult()", callbackCompleter.timeoutFuture.future.isDone());
                callbackCompleter.complete();
                CaptureSession captureSession = callbackCompleter.capture;
                // Re-posts the result as kind 6 on the session executor, so the file write runs
                // there rather than on the calling thread.
                captureSession.executor.execute(new CaptureDispatcher(6, captureSession, captureResult));
                return;
            }
            case 2: {
                PendingCapture pendingCapture = (PendingCapture)this.target;
                Bitmap bitmap = (Bitmap)this.argument;
                CallbackCompleter callbackCompleter = pendingCapture.owner;
                Tracing.check();
                if (callbackCompleter.exchangeCompleted) {
                    return;
                }
                // Bitmaps skip both the timeout check and complete(). The owner is left as it is,
                // and the bitmap goes out as DispatchRunnable mode 1.
                CaptureSession captureSession = callbackCompleter.capture;
                captureSession.executor.execute(new DispatchRunnable(captureSession, bitmap, 1));
                return;
            }
            case 3: {
                PendingCapture pendingCapture = (PendingCapture)this.target;
                CameraError cameraError = (CameraError)this.argument;
                CallbackCompleter callbackCompleter = pendingCapture.owner;
                Tracing.check();
                if (callbackCompleter.exchangeCompleted) {
                    return;
                }
                // Same ordering rule as kinds 0 and 1: the timeout future must be done before the
                // error is accepted.
                Checks.check("onImageCaptured() must be called before onFinalResult()", callbackCompleter.timeoutFuture.future.isDone());
                callbackCompleter.complete();
                Tracing.check();
                CaptureSession captureSession = callbackCompleter.capture;
                // Re-posts the error as kind 5 on the session executor, which hands it to the
                // sink's onError.
                captureSession.executor.execute(new CaptureDispatcher(5, captureSession, cameraError));
                return;
            }
            case 4: {
                CaptureRequestRegistry captureRequestRegistry = (CaptureRequestRegistry)this.target;
                CallbackCompleter callbackCompleter = (CallbackCompleter)this.argument;
                captureRequestRegistry.completers.remove(callbackCompleter);
                return;
            }
            case 5: {
                CaptureSession captureSession = (CaptureSession)this.target;
                CameraError cameraError = (CameraError)this.argument;
                FileSink fileSink = captureSession.sink;
                // With no sink the error is not delivered; this exception is thrown instead.
                if (fileSink == null) throw new IllegalStateException("One and only one callback is allowed.");
                fileSink.onError(cameraError);
                return;
            }
            case 6: {
                CaptureSession captureSession = (CaptureSession)this.target;
                CaptureResult captureResult = (CaptureResult)this.argument;
                FileSink fileSink = captureSession.sink;
                // Both the sink and the result must be non-null. The write then uses the absolute
                // path of the sink's file together with its cache options.
                Objects.requireNonNull(fileSink);
                Objects.requireNonNull(captureResult);
                FileStore.write(((File)fileSink.file).getAbsolutePath(), (CacheOptions)fileSink.options);
                return;
            }
            case 7: {
                LiveDataHost liveDataHost = (LiveDataHost)this.target;
                LifecycleObserver observer = (LifecycleObserver)this.argument;
                liveDataHost.getSource().getRegistry().removeObserver(observer);
                return;
            }
            case 8: {
                ObserverOwner observerOwner = (ObserverOwner)this.target;
                ResultObserver resultObserver = (ResultObserver)this.argument;
                observerOwner.getRegistry().register(resultObserver);
                return;
            }
            case 9: {
                CameraRepository cameraRepository = (CameraRepository)this.target;
                LiveDataHost liveDataHost = (LiveDataHost)this.argument;
                // The lock guards hosts, activeCamera and cameraSource together, so a removal and
                // the teardown that may follow happen as one step.
                Object object = cameraRepository.lock;
                synchronized (object) {
                    cameraRepository.hosts.remove(liveDataHost);
                    // Teardown happens only when the last host leaves. For example, with two hosts
                    // the first removal returns here, and the second one clears the camera.
                    if (!cameraRepository.hosts.isEmpty()) return;
                    // getClass() throws NullPointerException if activeCamera is already null, so a
                    // teardown with no active camera fails here.
                    cameraRepository.activeCamera.getClass();
                    // The value held by activeCamera is cleared before the field itself is set to
                    // null.
                    cameraRepository.activeCamera.set(null);
                    cameraRepository.activeCamera = null;
                    cameraRepository.cameraSource = null;
                    return;
                }
            }
            case 10: {
                FutureHolder futureHolder = (FutureHolder)this.target;
                ResultCallback resultCallback = (ResultCallback)this.argument;
                Exception exception;
                try {
                    // A failed or cancelled future goes to onError; any other exception, including
                    // one thrown by onSuccess, escapes run().
                    Object object = futureHolder.future.get();
                    resultCallback.onSuccess(object);
                    return;
                }
                catch (ExecutionException e) {
                    exception = e;
                }
                catch (CancellationException e) {
                    exception = e;
                }
                catch (InterruptedException e) {
                    exception = e;
                }
                // All three caught kinds end in onError with the raw exception; an
                // ExecutionException is passed on without unwrapping.
                resultCallback.onError(exception);
                return;
            }
            case 11: {
                SurfaceHandle surfaceHandle = (SurfaceHandle)this.target;
                String string = (String)this.argument;
                try {
                    // Blocks until the surface's termination future finishes. On normal completion
                    // the open count is decremented and logged together with the total termination
                    // count.
                    surfaceHandle.terminationFuture.get();
                    surfaceHandle.logTermination(SurfaceHandle.openCount.decrementAndGet(), "Surface terminated", SurfaceHandle.terminationCount.get());
                    return;
                }
                catch (Exception exception) {
                    // On failure, the log includes the stack-trace string passed as argument. The
                    // surface state is then read under its lock and included in an
                    // IllegalArgumentException that wraps the cause.
                    Log.e("DeferrableSurface", "Unexpected surface termination for " + surfaceHandle + "\nStack Trace:\n" + string);
                    Object object = surfaceHandle.lock;
                    synchronized (object) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surfaceHandle, surfaceHandle.closed, surfaceHandle.useCount), exception);
                    }
                }
            }
            case 12: {
                PlatformBridge platformBridge = (PlatformBridge)this.target;
                Completer completer = (Completer)this.argument;
                MutableLiveData observable = (MutableLiveData)platformBridge.primary;
                ValueHolder valueHolder = (ValueHolder)observable.d();
                // An unset holder completes the future exceptionally; otherwise the held value
                // becomes the future's result.
                if (valueHolder == null) {
                    completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                }
                completer.set(valueHolder.value);
                return;
            }
            case 13: {
                Map.Entry entry = (Map.Entry)this.target;
                ValueHolder valueHolder = (ValueHolder)this.argument;
                // Only the entry's key is read, and it serves as the callback.
                ResultCallback resultCallback = (ResultCallback)entry.getKey();
                Object value = valueHolder.value;
                resultCallback.onSuccess(value);
                return;
            }
            case 14: {
                PlatformBridge platformBridge = (PlatformBridge)this.target;
                ResultCallback resultCallback = (ResultCallback)this.argument;
                MutableLiveData observable = (MutableLiveData)platformBridge.primary;
                ValueHolder valueHolder = (ValueHolder)observable.d();
                // Unlike kind 12, an unset holder is skipped silently, so the callback receives
                // nothing.
                if (valueHolder == null) return;
                Object value = valueHolder.value;
                resultCallback.onSuccess(value);
                return;
            }
            case 15: {
                Callback callback = (Callback)this.target;
                Exception exception = (Exception)this.argument;
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(callback, exception);
                return;
            }
            case 16: {
                Callback callback = (Callback)this.target;
                Object object = this.argument;
                callback.report(object);
                return;
            }
            case 17: {
                MediatorRegistry mediatorRegistry = (MediatorRegistry)this.target;
                LiveData source = (LiveData)this.argument;
                // A new callback and adapter are built on every run, and this fresh adapter is
                // what an existing entry's b is compared against.
                ObserverCallback observerCallback = new ObserverCallback(1, mediatorRegistry);
                ObserverAdapter observerAdapter = new ObserverAdapter(1, observerCallback);
                if (source == null) {
                    throw new NullPointerException("source cannot be null");
                }
                MediatorSource mediatorSource = new MediatorSource(source, observerAdapter);
                SourceMap sourceMap = mediatorRegistry.sources;
                // Works as lookup-or-insert. A present source yields its stored MediatorSource; an
                // absent one is appended to the map and yields null.
                Object object = sourceMap.get(source);
                if (object != null) {
                    object = ((SourceEntry)object).value;
                } else {
                    SourceEntry sourceEntry = new SourceEntry(source, mediatorSource);
                    // New entries are appended at the tail of a doubly linked list, which keeps
                    // insertion order. In an empty map the entry becomes both head and tail.
                    ++sourceMap.size;
                    SourceEntry sourceEntry2 = sourceMap.tail;
                    if (sourceEntry2 == null) {
                        sourceMap.head = sourceEntry;
                        sourceMap.tail = sourceEntry;
                    } else {
                        sourceEntry2.next = sourceEntry;
                        sourceEntry.prev = sourceEntry2;
                        sourceMap.tail = sourceEntry;
                    }
                    object = null;
                }
                MediatorSource existingSource = (MediatorSource)object;
                // Adding a known source whose stored b differs from this adapter throws; otherwise
                // a known source returns without change.
                if (existingSource != null && existingSource.b != observerAdapter) {
                    throw new IllegalArgumentException("This source was already added with the different observer");
                }
                if (existingSource != null) return;
                // A newly added source is passed to f() only while activeCount is positive;
                // otherwise it stays in the map only.
                if (mediatorRegistry.activeCount <= 0) return;
                source.f(mediatorSource);
                return;
            }
            case 18: {
                Runnable task = (Runnable)this.target;
                CountDownLatch countDownLatch = (CountDownLatch)this.argument;
                try {
                    task.run();
                    return;
                }
                finally {
                    // The latch is counted down in finally, so a thread waiting on it is released
                    // even when the task throws.
                    countDownLatch.countDown();
                }
            }
            case 19: {
                Callback callback = (Callback)this.target;
                Success success = (Success)this.argument;
                callback.report(success);
                return;
            }
            case 20: {
                RequestCallbackHolder requestCallbackHolder = (RequestCallbackHolder)this.target;
                Request request = (Request)this.argument;
                Callback callback = requestCallbackHolder.callback;
                if (callback == null) {
                    // With no callback, this throws UninitializedPropertyAccessException; the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                callback.report(request);
                return;
            }
            case 21: {
                Callback callback = (Callback)this.target;
                Throwable throwable = (Throwable)this.argument;
                // The throwable's message goes into a Failure with ErrorCode(26) unchanged, so a
                // null message stays null.
                ErrorCode errorCode = new ErrorCode(26);
                String string = throwable.getMessage();
                callback.report(new Failure(errorCode, string));
                return;
            }
            case 22: {
                Callback callback = (Callback)this.target;
                Outcome outcome = (Outcome)this.argument;
                // Unlike the other Callback branches, the outcome goes to onResult rather than
                // report.
                callback.onResult(outcome);
                return;
            }
            case 23: {
                EventCallbackHolder eventCallbackHolder = (EventCallbackHolder)this.target;
                Event event = (Event)this.argument;
                Callback callback = eventCallbackHolder.callback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                callback.report(event);
                return;
            }
            case 24: {
                EventCallbackHolder eventCallbackHolder = (EventCallbackHolder)this.target;
                JSONException jsonException = (JSONException)this.argument;
                Callback callback = eventCallbackHolder.callback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                String message = jsonException.getMessage();
                // A null or empty message is replaced. For example, a message of "" gives
                // Failure(ErrorCode(4), "Unknown error").
                Failure failure = message != null && message.length() > 0 ? new Failure(new ErrorCode(4), message) : new Failure(new ErrorCode(4), "Unknown error");
                callback.report(failure);
                return;
            }
            case 25: {
                EventCallbackHolder eventCallbackHolder = (EventCallbackHolder)this.target;
                Throwable throwable = (Throwable)this.argument;
                Callback callback = eventCallbackHolder.callback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                Object object = throwable.getMessage();
                // Reported as an ErrorResult with code 2 and the raw message, which may be null.
                callback.report(new ErrorResult(2, (String)object));
                return;
            }
            case 26: {
                Callback callback = (Callback)this.target;
                JSONException jsonException = (JSONException)this.argument;
                // Uses the same ErrorCode(4) as kind 24 but without the empty-message replacement,
                // so a null message is passed through.
                ErrorCode errorCode = new ErrorCode(4);
                String string = jsonException.getMessage();
                callback.report(new Failure(errorCode, string));
                return;
            }
            case 27: {
                Completer completer = (Completer)this.target;
                Future taskFuture = (Future)this.argument;
                // The completer receives null before the task future is cancelled with
                // interruption allowed.
                completer.set(null);
                taskFuture.cancel(true);
                return;
            }
            case 28: {
                Callable valueProducer = (Callable)this.target;
                Completer resultSetter = (Completer)this.argument;
                try {
                    // A failure in either call() or set() is routed to setException.
                    Object object = valueProducer.call();
                    resultSetter.set(object);
                    return;
                }
                catch (Exception exception) {
                    resultSetter.setException(exception);
                    return;
                }
            }
        }
        // Every kind without a case falls through to here, so target must then be an
        // OnImageReleasedListener and argument an ImageWriter.
        ImageWriter imageWriter = (ImageWriter)this.argument;
        ((ImageWriter.OnImageReleasedListener)this.target).onImageReleased(imageWriter);
    }
}
