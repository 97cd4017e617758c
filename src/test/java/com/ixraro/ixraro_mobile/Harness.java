// The host's part shared by the launcher and the tests: starts an activity under Robolectric and
// sends a channel call as the Dart side would, waiting (main looper idled) for its reply envelope:
// [value] for success, [code, message, details] for an error, null for not implemented.
package com.ixraro.ixraro_mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public final class Harness {
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static MainActivity start(Intent intent) {
        return start(MainActivity.class, intent);
    }

    /** Sends the call; the returned holder gets {reply, true} once the app answers. */
    static Object[] send(Activity activity, String channel, String method, Object args) {
        Object[] holder = new Object[2];
        ((MainActivity) activity).flutterEngine.dartExecutor.handleMessageFromDart(channel, new MethodCall(method, args), reply -> {
            holder[0] = reply;
            holder[1] = true;
        });
        return holder;
    }

    /** Idles the main looper until the holder has its reply, for at most about five seconds. */
    static boolean await(Object[] holder) throws InterruptedException {
        for (int i = 0; i < 200 && holder[1] == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (holder[1] == null) Thread.sleep(25);
        }
        return holder[1] != null;
    }

    static Object call(Activity activity, String channel, String method, Object args) throws InterruptedException {
        Object[] holder = send(activity, channel, method, args);
        if (!await(holder)) throw new AssertionError("no reply to " + channel + " " + method);
        return holder[0];
    }
}
