/*
 * Checks a bundle-backed reader of notification parameters, resolution of camera feature groups by
 * priority, and the JPEG end search with and without a device quirk. b() builds a bundle from
 * alternating keys and values, and n() wraps that bundle in a handler. The first test also scans
 * the log for the warning each rejected value produces.
 */
package app.plugin;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import camerax.CameraFeature;
import camerax.CameraInfoInternal;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import camerax.FeatureGroupRequest;
import camerax.SupportedFeatureGroup;
import camerax.UnsupportedFeatureGroup;

@RunWith(RobolectricTestRunner.class)
public class PluginHandlerTest {
    static Bundle b(String... kv) {
        Bundle b = new Bundle();
        // kv must have an even length; an odd trailing key makes kv[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    static PluginHandler n(String... kv) {
        return new PluginHandler(b(kv));
    }

    @Test
    public void notificationParams() {
        PluginHandler n = n("gcm.n.title", "Hi", "gcm.notification.title", "Old", "gcm.notification.body", "Text",
                "gcm.n.sticky", "TRUE", "gcm.notification.local_only", "1", "gcm.n.notification_priority", "2",
                "gcm.n.notification_count", "12a", "gcm.notification.event_time", "1700000000000",
                "from", "123", "google.c.a.e", "1", "collapse_key", "x");
        // When both key forms are present, the "gcm.n." key wins, so the result is "Hi" and not
        // "Old".
        assertEquals("Hi", n.getParam("gcm.n.title"));
        // When the short key is absent, the lookup falls back to the "gcm.notification." form.
        assertEquals("Text", n.getParam("gcm.n.body"));
        assertNull(n.getParam("gcm.n.tag"));
        // Both "TRUE" and "1" read as true, and a missing key reads as false.
        assertTrue(n.getBooleanParam("gcm.n.sticky") && n.getBooleanParam("gcm.n.local_only"));
        assertFalse(n.getBooleanParam("gcm.n.default_sound"));
        assertEquals(Integer.valueOf(2), n.getIntegerParam("gcm.n.notification_priority"));
        // "12a" is not an int, so the reader returns null and logs a warning.
        assertNull(n.getIntegerParam("gcm.n.notification_count"));
        assertEquals(Long.valueOf(1700000000000L), n.getEventTime());
        // Only "from" and "google.c.a.e" survive the filter; the notification keys and
        // "collapse_key" are dropped.
        assertEquals(Set.of("from", "google.c.a.e"), n.filterExtras().keySet());
        assertTrue(PluginHandler.hasEventFlag(b("gcm.notification.e", "1")));
        // The event flag is set by "1" under the long prefix but not by "true" under the short
        // one.
        assertFalse(PluginHandler.hasEventFlag(b("gcm.n.e", "true")));

        Context app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        String pkg = app.getPackageName();
        PluginHandler loc = n("gcm.n.title_loc_key", "welcome_title", "gcm.notification.title_loc_args", "[\"Ann\"]",
                "gcm.n.body_loc_key", "welcome_title", "gcm.n.body_loc_args", "[]", "gcm.n.tag_loc_key", "no_such");
        // The resource found by the title key is formatted with the argument "Ann".
        assertEquals("Welcome, Ann", loc.getLocalizedString(res, pkg, "gcm.n.title"));
        // An empty argument list for a format that needs one yields null and a "Missing format
        // argument" warning.
        assertNull(loc.getLocalizedString(res, pkg, "gcm.n.body"));
        assertNull(loc.getLocalizedString(res, pkg, "gcm.n.tag"));
        assertEquals("Hi", n.getLocalizedString(res, pkg, "gcm.n.title"));

        // "#FF0000" is parsed to the opaque color int, followed by the two durations; a
        // transparent color or a two-element array is rejected.
        assertArrayEquals(new int[]{0xFFFF0000, 100, 200}, n("gcm.n.light_settings", "[\"#FF0000\",100,200]").getLightSettings());
        assertNull(n("gcm.n.light_settings", "[\"#000000\",100,200]").getLightSettings());
        assertNull(n("gcm.notification.light_settings", "[\"#FF0000\",100]").getLightSettings());
        assertArrayEquals(new long[]{0, 500, 200}, n("gcm.notification.vibrate_timings", "[0,500,200]").getVibrateTimings());
        // A one-value timing list and truncated JSON both give null, each with its own warning.
        assertNull(n("gcm.n.vibrate_timings", "[500]").getVibrateTimings());
        assertNull(n("gcm.n.vibrate_timings", "[0,").getVibrateTimings());

        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NotificationParams")) log.append(item.msg).append('\n');
        for (String w : new String[]{"Couldn't parse value of notification_count(12a) into an int",
                "Missing format argument for body: [] Default value will be used.",
                "tag_loc_key resource not found: gcm.n.tag Default value will be used.",
                "LightSettings is invalid: [\"#000000\",100,200]. Transparent color is invalid. Skipping",
                "LightSettings is invalid: [\"#FF0000\",100]. Skipping",
                "User defined vibrateTimings is invalid: [500]. Skipping",
                "Malformed JSON for key vibrate_timings: [0,, falling back"}) {
            // Passing w as the message makes a failure name the missing log line.
            assertTrue(w, log.indexOf(w) >= 0);
        }
    }

    @Test
    public void featurePriorityAndJpegEnd() {
        CameraFeature r = new CameraFeature() {}, x = new CameraFeature() {}, y = new CameraFeature() {};
        FeatureGroupRequest request = new FeatureGroupRequest(Set.of(r), "useCases");
        List<List<Object>> checked = new ArrayList<>();
        ArrayList<Object> optional = new ArrayList<>(List.of(x, y));
        // The checker records each group and rejects it, which exposes the search order: all
        // optional features first, then dropping from the end, then the required feature alone,
        // and finally the unsupported result.
        assertSame(UnsupportedFeatureGroup.a, new PluginHandler(0, (CameraInfoInternal) (q, g) -> !checked.add(new ArrayList<>(g.features)))
                .resolveFeaturesByPriority(request, optional, 0, new ArrayList<>()));
        assertEquals(List.of(List.of(r, x, y), List.of(r, x), List.of(r, y), List.of(r)), checked);
        PluginHandler pairs = new PluginHandler(0, (CameraInfoInternal) (q, g) -> g.features.size() <= 2);
        // When only groups of up to two are allowed, [r, x] wins because x comes before y in the
        // optional list.
        assertEquals(List.of(r, x), new ArrayList<>(((SupportedFeatureGroup) pairs.resolveFeaturesByPriority(request, optional, 0, new ArrayList<>())).featureGroup.features));
        PluginHandler noX = new PluginHandler(0, (CameraInfoInternal) (q, g) -> !g.features.contains(x));
        // When groups containing x are refused, the search settles on [r, y].
        assertEquals(List.of(r, y), new ArrayList<>(((SupportedFeatureGroup) noX.resolveFeaturesByPriority(request, optional, 0, new ArrayList<>())).featureGroup.features));

        byte[] jpeg = {-1, -40, -1, -32, 0, 4, 1, 2, -1, -38, 0, 4, 7, 7, 9, -1, -39, 0, 0, 0};
        PluginHandler quirk = new PluginHandler(15, new LargeJpegImageQuirk());
        assertEquals(20, quirk.findJpegEnd(jpeg));
        // Without the quirk flag, and with no quirk at all, the search returns the full length,
        // 20.
        assertEquals(20, new PluginHandler(15, null).findJpegEnd(jpeg));
        LargeJpegImageQuirk.otherDevice = true;
        try {
            assertEquals(17, quirk.findJpegEnd(jpeg));
            // With the flag set, the result is 17 on the full array and 15, the length, on a
            // 15-byte copy.
            assertEquals(15, quirk.findJpegEnd(Arrays.copyOf(jpeg, 15)));
        } finally {
            // Resetting the static flag in finally keeps it from leaking into other tests.
            LargeJpegImageQuirk.otherDevice = false;
        }
    }
}
