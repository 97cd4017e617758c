/*
 * Three Robolectric tests drive MultiplexCallback in different roles: converting back gestures and
 * answering Flutter channel calls on a started MainActivity, collecting key-event replies, falling
 * back from a biometric prompt, and throttling face-detection log events. The biometric test
 * changes static switches (Build.VERSION.SDK_INT, PromptFragment.answer, ProviderAccess.status)
 * and restores them in a finally block, because statics outlive a single test. The face-logging
 * test moves time forward with ShadowSystemClock and waits for events that arrive asynchronously.
 */
package com.ixraro.ixraro_mobile;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.window.BackEvent;

import app.bridge.MultiplexCallback;
import app.future.ChannelHandler;
import app.plugin.PluginHandler;
import biometric.PromptFragment;
import biometric.PromptInfo;
import com.google.android.gms.internal.mlkit_vision_face_bundled.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import events.LogEvent;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import keyevents.PendingKeyEvent;
import providers.ProviderAccess;
import session.StateHolder;

import java.time.Duration;
import java.util.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import biometric.AuthenticationCallback;
import biometric.AuthenticationResult;

@RunWith(RobolectricTestRunner.class)
public class MultiplexCallbackTest {
    @Test
    public void engineBackGestureAndKeyEvents() throws Exception {
        MainActivity a = Harness.start(new Intent(Intent.ACTION_MAIN));
        // A NaN x coordinate makes backEventToMap keep the touchOffset key but set it to null,
        // while progress and swipeEdge pass through unchanged; with x of 40 the offset becomes the
        // list [40, 120].
        HashMap<?, ?> back = MultiplexCallback.backEventToMap(new BackEvent(Float.NaN, 120f, 0.5f, BackEvent.EDGE_RIGHT));
        assertTrue(back.containsKey("touchOffset"));
        assertNull(back.get("touchOffset"));
        assertEquals(0.5f, back.get("progress"));
        assertEquals(BackEvent.EDGE_RIGHT, back.get("swipeEdge"));
        assertEquals(Arrays.asList(40f, 120f), MultiplexCallback.backEventToMap(new BackEvent(40f, 120f, 0f, 0)).get("touchOffset"));
        // startBackGesture answers with a one-element list holding null, while
        // activateSystemCursor yields plain null rather than such a list.
        assertEquals(Collections.singletonList(null), Harness.call(a, "flutter/backgesture", "startBackGesture", back));
        assertNull(Harness.call(a, "flutter/mousecursor", "activateSystemCursor", null));

        DartExecutor dart = a.flutterEngine.dartExecutor;
        List<Boolean> handled = new ArrayList<>();
        // Each answer for this pending event is appended to handled, so the list keeps the order
        // in which replies arrived.
        PendingKeyEvent event = new PendingKeyEvent((keyboard.KeyHandledCallback) handled::add);
        // The engine-less Dart side answers null: not handled, and the event is still answered.
        ((BasicMessageChannel) new PluginHandler((BinaryMessenger) dart).payload).send("keydown", new ChannelHandler(4, event));
        // The newest message recorded by the Dart executor must be on the flutter/keyevent
        // channel.
        assertEquals("flutter/keyevent", dart.sentToDart.get(dart.sentToDart.size() - 1)[0]);
        // A reply with handled true reports true, and a reply without that key reports false, so
        // the list reads false (from the null answer to the send), true, false.
        new ChannelHandler(4, event).reply(new JSONObject().put("handled", true));
        new ChannelHandler(4, event).reply(new JSONObject());
        assertEquals(Arrays.asList(false, true, false), handled);
    }

    @Test
    public void biometricPromptNegativeText() {
        MainActivity a = Harness.start(new Intent(Intent.ACTION_MAIN));
        List<Object> answers = new ArrayList<>();
        // Errors are recorded as code plus text, and a success records the result object itself,
        // so a success would show up as a non-string entry.
        AuthenticationCallback callback = new AuthenticationCallback() {
            public void a(int code, CharSequence text) { answers.add(code + " " + text); }
            public void b(AuthenticationResult result) { answers.add(result); }
        };
        PromptInfo info = new PromptInfo();
        info.authenticators = 32768 | 15;
        // Every prompt answers with this error code, so each expected entry starts with 13.
        PromptFragment.answer = 13;
        int sdk = Build.VERSION.SDK_INT;
        try {
            // SDK_INT is a static field, so it is forced through reflection and restored in
            // finally; otherwise it would carry over into later tests in the same JVM.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
            new MultiplexCallback(a, a.getMainExecutor(), callback).authenticate(info, null);
            // Prompt results go through the main executor, so they reach the callback only when
            // idle() runs the tasks queued on the main looper.
            idle();
            // With status switched to 1, the second prompt at SDK 28 leaves its fragment under the
            // tag with confirmingCredential set, yet the caller still gets the same
            // negative-button error.
            ProviderAccess.status = 1;
            new MultiplexCallback(a, a.getMainExecutor(), callback).authenticate(info, null);
            idle();
            assertTrue(((PromptFragment) a.getFragmentHost().findByTag("androidx.biometric.BiometricFragment")).viewModel.confirmingCredential);
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            // Back at the real SDK level the error text is null, which gives the third entry, "13
            // null".
            new MultiplexCallback(a, a.getMainExecutor(), callback).authenticate(info, null);
            idle();
            String negative = "13 " + a.getString(2131689527);
            assertEquals(Arrays.asList(negative, negative, "13 null"), answers);
            assertEquals("Use password", a.getString(R.string.use_password));
            // Once the fragment host reports its state as saved, authenticate adds no answer, and
            // the count stays at three.
            a.getFragmentHost().stateSaved = true;
            new MultiplexCallback(a, a.getMainExecutor(), callback).authenticate(info, null);
            idle();
            assertEquals(3, answers.size());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            PromptFragment.answer = 0;
            ProviderAccess.status = 0;
        }
    }

    /**
     * Runs every task already posted to the paused main looper.
     */
    static void idle() {
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void faceLogOncePerThirtySeconds() throws Exception {
        z7 logger = new z7();
        TaskCompletionSource<String> version = new TaskCompletionSource<>();
        // The version task is still open, so events sent before it completes carry UNKNOWN.
        logger.e = version.task;
        logger.g = "com.google.mlkit.face";
        F7 options = new F7();
        options.l = 2;
        options.j = 2;
        MultiplexCallback log = new MultiplexCallback(3, logger);
        n5_2 create = n5_2.OPTIONAL_MODULE_FACE_DETECTION_CREATE;
        // Calls come at 0 s, 20 s and 30 s, then the version is set and a last call follows 1 ms
        // later; only two events reach the logger, one for each version value.
        log.startFaceDetection(options, create, new m5_2());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        log.startFaceDetection(options, create, new m5_2());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        log.startFaceDetection(options, create, new m5_2());
        version.setResult("16.1.7");
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        log.startFaceDetection(options, create, new m5_2());
        // Events arrive asynchronously, so this polls for up to about two seconds for two events,
        // then waits 50 ms more so that a late extra event would break the count.
        for (int i = 0; i < 100 && logger.sent.size() < 2; i++) Thread.sleep(20);
        Thread.sleep(50);
        assertEquals(2, logger.sent.size());
        // Compared as a set because the two events may arrive in either order.
        assertEquals(Set.of("UNKNOWN", "16.1.7"), Set.of(logger.sent.get(0)[2], logger.sent.get(1)[2]));
        LogEvent event = (LogEvent) logger.sent.get(0)[0];
        assertEquals(1, event.kind());
        StateHolder opts = ((V4_2) ((Q4_2) event.config().options).data().first).options();
        // The F7 fields set to 2 come out in the logged options as these four values.
        assertEquals(Arrays.asList(T4_2.NO_LANDMARKS, R4_2.ALL_CLASSIFICATIONS, U4_2.ACCURATE, S4_2.NO_CONTOURS),
                Arrays.asList(opts.first, opts.second, opts.third, opts.fourth));
    }
}
