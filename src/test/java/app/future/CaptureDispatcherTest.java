/*
 * Exercises CaptureDispatcher, a runnable whose integer kind selects one of several completion
 * steps, together with ChannelHandler, against a capture session, an image listener, a camera
 * repository, a mediator and future callbacks. The tests share two lists. posted collects the
 * runnables the session hands to its executor, so a test runs them by hand and in its own order.
 * errors collects what the session's file sink reports. capture() builds a fresh pending capture
 * tied to a new completer and the shared registry. The last test checks lifecycle callbacks that
 * swap a wrapper's base context.
 */
package app.future;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.MutableContextWrapper;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture;
import androidx.lifecycle.MutableLiveData;
import analysis.CaptureAnalyzer;
import app.camera.CameraRepository;
import app.camera.FutureHolder;
import app.camera.LiveDataHost;
import app.camera.ResultCallback;
import app.camera.ValueHolder;
import app.context.ContextSwapCallbacks;
import app.core.CameraError;
import app.core.CameraImage;
import app.core.CaptureRequest;
import app.io.FileSink;
import app.mediator.MediatorRegistry;
import app.platform.PlatformBridge;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CaptureDispatcherTest {
    final List<Runnable> posted = new ArrayList<>();
    final List<CameraError> errors = new ArrayList<>();
    /**
     * The session's executor is posted::add, so nothing it schedules runs until a test calls
     * posted.remove(0).run().
     */
    final CaptureSession session = new CaptureSession(posted::add, new FileSink(null, null) {
        public void onError(CameraError e) { errors.add(e); }
    });
    final CaptureRequestRegistry registry = new CaptureRequestRegistry();

    PendingCapture capture() {
        // Each call creates a new completer, so one capture's completion state is not seen by the
        // next capture.
        return new PendingCapture(new CaptureRequest(List.of()), session, new CallbackCompleter(session, registry), null, 7);
    }

    @Test
    public void captureOutcomeDeliveredOnce() {
        session.jpegQuality = 90;
        PendingCapture p = capture();
        assertEquals(90, p.jpegQuality);
        CallbackCompleter c = p.owner;
        CameraError err = new CameraError(3, "lost", null);
        // Kind 3 throws IllegalStateException while the send future is still pending, so the send
        // must finish before the outcome is delivered.
        assertThrows(IllegalStateException.class, () -> new CaptureDispatcher(3, p, err).run());
        c.sendFuture.set(null);
        new CaptureDispatcher(3, p, err).run();
        assertTrue(c.exchangeCompleted && c.completionFuture.future.isDone());
        // A second complete() throws, so a capture completes only once.
        assertThrows(IllegalStateException.class, c::complete);
        // The error reaches the sink only when the posted runnable runs through the session
        // executor.
        posted.remove(0).run();
        assertEquals(List.of(err), errors);
        boolean[] closed = {false};
        // Kind 0 on a capture that has already completed closes the image it is given, and the
        // later kind-3 call posts nothing further.
        new CaptureDispatcher(0, p, (CameraImage) () -> closed[0] = true).run();
        new CaptureDispatcher(3, p, err).run();
        assertTrue(closed[0] && posted.isEmpty());
        // Kind 5 on a bare session with a null sink throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new CaptureDispatcher(5, new CaptureSession(posted::add, null), err).run());
    }

    @Test
    public void missingImageRetriesThenFails() {
        CaptureAnalyzer analyzer = new CaptureAnalyzer();
        ChannelHandler listener = new ChannelHandler(0, analyzer);
        session.remainingRetries = 1;
        analyzer.pending = capture();
        // With one retry left, a null image fails the capture's timeout future and adds the
        // session to registry.retried without posting an error.
        listener.onImageReady(() -> null);
        assertTrue(((PendingCapture) analyzer.pending).owner.timeoutFuture.future.isCompletedExceptionally());
        assertEquals(List.of(session), new ArrayList<>(registry.retried));
        assertTrue(posted.isEmpty());
        analyzer.pending = capture();
        // When fetching the image throws, the failure is posted as error code 2 with the thrown
        // exception as its cause.
        listener.onImageReady(() -> { throw new IllegalStateException("closed"); });
        posted.remove(0).run();
        assertEquals(2, errors.get(0).code);
        assertEquals("closed", errors.get(0).getCause().getMessage());
        CameraImage image = () -> {};
        // A real image is passed on to the analyzer's image list.
        listener.onImageReady(() -> image);
        assertEquals(List.of(image), analyzer.images);
    }

    @Test
    public void completersCompleteTheirFutures() throws Exception {
        CameraRepository repo = new CameraRepository();
        SafeFuture deinit = CallbackToFutureAdapter.getFuture(new ChannelHandler(1, repo));
        LiveDataHost h1 = new LiveDataHost(null), h2 = new LiveDataHost(null);
        repo.hosts.addAll(List.of(h1, h2));
        // The deinit future completes only after kind 9 has handled both hosts, and activeCamera
        // is cleared at that point.
        new CaptureDispatcher(9, repo, h1).run();
        assertFalse(deinit.future.isDone());
        new CaptureDispatcher(9, repo, h2).run();
        assertTrue(deinit.future.isDone() && repo.activeCamera == null);

        PlatformBridge bridge = new PlatformBridge(null, new DartExecutor(), 10);
        bridge.primary = new MutableLiveData();
        SafeFuture empty = CallbackToFutureAdapter.getFuture(new ChannelHandler(0, bridge));
        // With no value in the primary live data, the kind-0 handler fails the future with
        // IllegalStateException; the 5-second bound keeps the test from hanging.
        ExecutionException e = assertThrows(ExecutionException.class, () -> empty.future.get(5, TimeUnit.SECONDS));
        assertTrue(e.getCause() instanceof IllegalStateException);
        ((MutableLiveData) bridge.primary).value = new ValueHolder("front");
        assertEquals("front", CallbackToFutureAdapter.getFuture(new ChannelHandler(0, bridge)).future.get(5, TimeUnit.SECONDS));

        SafeFuture failed = CallbackToFutureAdapter.getFuture(c -> {
            // Kind 28 runs the callable and fails the completer when it throws a checked
            // exception.
            new CaptureDispatcher(28, (Callable) () -> { throw new java.io.IOException("x"); }, c).run();
            return "";
        });
        assertTrue(failed.future.isCompletedExceptionally());
        CountDownLatch latch = new CountDownLatch(1);
        // Kind 18 counts the latch down even when the runnable throws, and the exception still
        // propagates to the caller.
        assertThrows(RuntimeException.class, () -> new CaptureDispatcher(18, (Runnable) () -> { throw new RuntimeException(); }, latch).run());
        assertEquals(0, latch.getCount());

        List<Object> got = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            public void onSuccess(Object value) { got.add(value); }
            public void onError(Throwable t) { got.add(t.getClass()); }
        };
        CompletableFuture<Object> cancelled = new CompletableFuture<>();
        cancelled.cancel(false);
        // Kind 10 passes a completed future's value to onSuccess, and passes failure or
        // cancellation to onError as ExecutionException or CancellationException.
        for (Future<?> f : List.of(CompletableFuture.completedFuture("v"), CompletableFuture.failedFuture(new java.io.IOException()), cancelled))
            new CaptureDispatcher(10, new FutureHolder(f), callback).run();
        assertEquals(List.of("v", ExecutionException.class, CancellationException.class), got);
    }

    @Test
    public void mediatorAddsEachSourceOnce() {
        MediatorRegistry mediator = new MediatorRegistry();
        MutableLiveData idle = new MutableLiveData(), live = new MutableLiveData();
        // Adding a source while the mediator has no active count registers the source but attaches
        // no observer to it.
        new CaptureDispatcher(17, mediator, idle).run();
        assertTrue(idle.observers.isEmpty());
        // Adding the same source again throws IllegalArgumentException, and a null source throws
        // NullPointerException; in both cases the source count stays at 1.
        assertThrows(IllegalArgumentException.class, () -> new CaptureDispatcher(17, mediator, idle).run());
        assertThrows(NullPointerException.class, () -> new CaptureDispatcher(17, mediator, null).run());
        assertEquals(1, mediator.sources.size);
        // With an active count of 1, a newly added source is observed at once, so its setValue
        // reaches the mediator.
        mediator.activeCount = 1;
        new CaptureDispatcher(17, mediator, live).run();
        live.setValue("v");
        assertEquals("v", mediator.d());
    }

    @Test
    public void contextSwapOnRecreateAndFinalDestroy() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity first = controller.get();
        MutableContextWrapper wrapper = new MutableContextWrapper(first);
        first.getApplication().registerActivityLifecycleCallbacks(new ContextSwapCallbacks(wrapper, first));
        // After a recreate the wrapper points at the new activity; after the final destroy it
        // falls back to the application.
        controller.recreate();
        assertNotSame(first, controller.get());
        assertSame(controller.get(), wrapper.getBaseContext());
        controller.pause().stop().destroy();
        assertSame(first.getApplication(), wrapper.getBaseContext());
    }
}
