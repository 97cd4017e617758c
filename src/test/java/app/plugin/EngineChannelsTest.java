/*
 * Drives method-call handlers for state restoration, spell check, text processing, latch callbacks
 * and a window-insets listener. Every reply is recorded in out, so each test compares the whole
 * reply sequence in one assertion. rec() records a success as a one-element list, an error as a
 * three-element list and not-implemented as "NI", which keeps the three kinds distinct. c() builds
 * a MethodCall whose argument is either the single value or a list of the values.
 */
package app.plugin;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import app.bridge.MultiplexCallback;
import app.bridge.ProcessTextHandler;
import credentials.ValuePair;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.*;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.WindowInsetsCompat;
import io.flutter.embedding.engine.systemchannels.RestorationChannel;
import io.flutter.embedding.engine.systemchannels.SpellCheckChannel;

@RunWith(RobolectricTestRunner.class)
public class EngineChannelsTest {
    final List<Object> out = new ArrayList<>();

    Result rec() {
        return new Result() {
            // Wrapping the value in a list records a null success as [null] rather than as a bare
            // null.
            public void success(Object v) { out.add(Arrays.asList(v)); }
            public void error(String c, String m, Object d) { out.add(Arrays.asList(c, m, d)); }
            public void notImplemented() { out.add("NI"); }
        };
    }

    static MethodCall c(String method, Object... args) {
        // A single argument is passed unwrapped, so a byte array stays an array; no arguments give
        // an empty list.
        return new MethodCall(method, args.length == 1 ? args[0] : new ArrayList<>(Arrays.asList(args)));
    }

    @Test
    public void restorationAndSpellCheck() {
        RestorationChannel s = new RestorationChannel();
        PluginHandler h = new PluginHandler(6, s);
        byte[] data = {1, 2};
        h.onMethodCall(c("put", (Object) data), rec());
        h.onMethodCall(c("get"), rec());
        s.waitingForRestorationData = true;
        Result pending = rec();
        // While restoration data is awaited and the engine has not provided any, the result is
        // held rather than answered, so out gains nothing from this call.
        h.onMethodCall(c("get"), pending);
        assertSame(pending, s.pendingFrameworkRestorationChannelRequest);
        s.engineHasProvidedData = true;
        h.onMethodCall(c("get"), rec());
        // Of the five calls, put answers null, the two answered gets reply with the packaged data,
        // and delete is not implemented, which gives four entries.
        h.onMethodCall(c("delete"), rec());
        assertTrue(s.frameworkHasRequestedData);
        List<Object> reply = Arrays.asList(RestorationChannel.packageData(data));
        assertEquals(Arrays.asList(Arrays.asList((Object) null), reply, reply, "NI"), out);

        SpellCheckChannel sc = new SpellCheckChannel();
        PluginHandler spell = new PluginHandler(7, sc);
        // With no spell-check handler set, the call gets no reply at all and out stays at four
        // entries.
        spell.onMethodCall(c("SpellCheck.initiateSpellCheck", "en", "hi"), rec());
        assertEquals(4, out.size());
        // An exception thrown by the handler comes back as an error with code "error" and the
        // exception's message.
        sc.spellCheckMethodHandler = (locale, text, r) -> {
            if (text.isEmpty()) throw new IllegalStateException("busy");
            r.success(locale + ":" + text);
        };
        spell.onMethodCall(c("SpellCheck.initiateSpellCheck", "en", "hi"), rec());
        spell.onMethodCall(c("SpellCheck.initiateSpellCheck", "en", ""), rec());
        spell.onMethodCall(c("SpellCheck.other"), rec());
        assertEquals(Arrays.asList(List.of("en:hi"), Arrays.asList("error", "busy", null), "NI"), out.subList(4, 7));
    }

    @Test
    public void processTextAndLatch() {
        ValuePair p = new ValuePair();
        MultiplexCallback pt = new MultiplexCallback(0, p);
        // Before a text handler is attached, the query gets no reply.
        pt.onMethodCall(c("ProcessText.queryTextActions"), rec());
        assertTrue(out.isEmpty());
        boolean[] fail = {false};
        p.second = new ProcessTextHandler() {
            public Map<String, String> queryTextActions() {
                if (fail[0]) throw new IllegalStateException("gone");
                return Map.of("a", "Translate");
            }
            public void processTextAction(String id, String text, boolean readOnly, Result r) {
                if (!readOnly) throw new IllegalStateException("ro");
                r.success(id + ":" + text);
            }
        };
        pt.onMethodCall(c("ProcessText.queryTextActions"), rec());
        pt.onMethodCall(c("ProcessText.processTextAction", "a", "hi", true), rec());
        // With readOnly false the handler throws, and the handler reports this as error "ro".
        pt.onMethodCall(c("ProcessText.processTextAction", "a", "hi", false), rec());
        fail[0] = true;
        pt.onMethodCall(c("ProcessText.queryTextActions"), rec());
        pt.onMethodCall(c("ProcessText.other"), rec());
        assertEquals(Arrays.asList(List.of(Map.of("a", "Translate")), List.of("a:hi"), Arrays.asList("error", "ro", null),
                Arrays.asList("error", "gone", null), "NI"), out);

        // For kind-14 callbacks, cancel, success and failure each bring the latch down to zero.
        MultiplexCallback[] latches = {new MultiplexCallback(14), new MultiplexCallback(14), new MultiplexCallback(14)};
        latches[0].onCanceled();
        latches[1].onSuccess(null);
        latches[2].onFailure(new Exception());
        for (MultiplexCallback l : latches) assertEquals(0, ((CountDownLatch) l.payload).getCount());
    }

    @Test
    public void statusGuardTakesTopInset() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout decor = new FrameLayout(a) {
            @Override protected boolean computeFitSystemWindows(Rect in, Rect local) { return true; }
        };
        View bar = new View(a);
        decor.addView(bar, new FrameLayout.LayoutParams(-1, 40));
        a.setContentView(decor);
        AppCompatDelegateImpl d = new AppCompatDelegateImpl();
        d.n = a;
        d.w = bar;
        d.C = decor;
        PluginHandler h = new PluginHandler(0, d);
        // Supplies a top system-window inset of 50.
        WindowInsetsCompat in = new WindowInsetsCompat(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 50, 0, 0)).build());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bar.getLayoutParams();

        // With the bar visible, the listener leaves a top inset of 0, moves 50 into the bar's top
        // margin, and d.E ends at height 50, visible, with the first color.
        assertEquals(0, h.y(bar, in).a.i().b);
        assertEquals(50, lp.topMargin);
        assertEquals(50, d.E.getLayoutParams().height);
        assertEquals(View.VISIBLE, d.E.getVisibility());
        assertEquals(a.getColor(2131099653), ((ColorDrawable) d.E.getBackground()).getColor());

        bar.setVisibility(View.GONE);
        // With the bar gone, the inset passes through unchanged, the margin returns to 0 and d.E
        // is hidden.
        assertEquals(50, h.y(bar, in).a.i().b);
        assertEquals(0, lp.topMargin);
        assertEquals(View.GONE, d.E.getVisibility());

        bar.setVisibility(View.VISIBLE);
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Idling the main looper applies the light-status-bar flag before the listener runs again,
        // and with d.J set the second color is used.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        d.J = true;
        assertEquals(50, h.y(bar, in).a.i().b);
        assertEquals(View.VISIBLE, d.E.getVisibility());
        assertEquals(a.getColor(2131099654), ((ColorDrawable) d.E.getBackground()).getColor());
    }
}
