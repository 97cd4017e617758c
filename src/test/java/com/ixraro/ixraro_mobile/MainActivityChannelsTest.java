// MainActivity's channels and its links, NFC, shared image, update, app info and
// screen jobs, each through MainActivity and the channel as Dart would call it.
package com.ixraro.ixraro_mobile;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.WindowManager;

import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityChannelsTest {
    /**
     * A success envelope with a null value. A null reply, by contrast, means notImplemented.
     */
    static final List<Object> NONE = Collections.singletonList(null);

    static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    static Intent image(String uri) {
        return new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
    }

    /**
     * Starts a separate activity for each URI, so each link arrives as the launch intent.
     */
    static Object initialLink(String uri) throws Exception {
        return Harness.call(Harness.start(view(uri)), "com.ixraro/app_links", "getInitialLink", null);
    }

    /**
     * Returns the last [channel, message] pair the app sent to Dart; it throws if nothing was
     * sent.
     */
    static Object[] lastToDart(MainActivity a) {
        List<Object[]> sent = a.flutterEngine.dartExecutor.sentToDart;
        return sent.get(sent.size() - 1);
    }

    /**
     * Reinstalls the app's own package record with the given signer; the caller reads packageName
     * from the result.
     */
    static PackageInfo signAs(String signer) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo self = pm.getPackageInfo("com.ixraro.ixraro_mobile", 0);
        self.signingInfo = Requests.signing(signer);
        Shadows.shadowOf(pm).installPackage(self);
        return self;
    }

    @Test
    public void everyChannelAnswers() throws Exception {
        MainActivity a = Harness.start(new Intent(Intent.ACTION_MAIN));
        // Each of these nine channels must be registered and must answer an unknown method.
        for (String name : new String[]{"files", "app_links", "app_info", "secure_screen", "share", "updates", "keys", "vault", "native"}) {
            String channel = "com.ixraro/" + name;
            assertTrue(channel, a.flutterEngine.dartExecutor.handlers.containsKey(channel));
            Object reply = Harness.call(a, channel, "noSuchMethod", null);
            // The native core is absent here: its channel answers every call with the load error.
            if (name.equals("native")) assertEquals(3, ((List<?>) reply).size());
            else assertNull(channel, reply);
        }
    }

    @Test
    public void linksAndNfc() throws Exception {
        MainActivity a = Harness.start(view("av://present?id=7"));
        assertEquals(List.of("av://present?id=7"), Harness.call(a, "com.ixraro/app_links", "getInitialLink", null));
        // The initial link is handed over once; asking again gives [null].
        assertEquals(NONE, Harness.call(a, "com.ixraro/app_links", "getInitialLink", null));
        String approve = "https://auth.app.example/oidc/approve?x=1";
        assertEquals(List.of(approve), initialLink(approve));
        // The scheme match is case-sensitive, and an https link is accepted only on the approve
        // path.
        assertEquals(NONE, initialLink("AV://present?id=7"));
        assertEquals(NONE, initialLink("https://auth.app.example/oidc/other"));
        String longest = "av://" + "x".repeat(8187);
        assertEquals(longest, MainActivity.extractCustomSchemeLink(view(longest)));
        assertNull(MainActivity.extractCustomSchemeLink(view(longest + "x")));

        // A link arriving while the activity runs is pushed to Dart as onLink, with the URI string
        // as the arguments.
        a.onNewIntent(view("openid4vp://authorize?client_id=me"));
        Object[] sent = lastToDart(a);
        assertEquals("com.ixraro/app_links", sent[0]);
        assertEquals("onLink", ((MethodCall) sent[1]).method);
        assertEquals("openid4vp://authorize?client_id=me", ((MethodCall) sent[1]).arguments);
        // A tag intent goes to the NFC dispatcher rather than to Dart.
        Intent tag = new Intent("android.nfc.action.TAG_DISCOVERED");
        a.onNewIntent(tag);
        assertEquals(List.of(tag), a.flutterEngine.dispatcher.intents);
    }

    @Test
    public void sharedImage() throws Exception {
        MainActivity a = Harness.start(image("content://media/images/1"));
        assertEquals(List.of("content://media/images/1"), Harness.call(a, "com.ixraro/share", "getInitialImage", null));
        // Like the initial link, the initial image is handed over only once.
        assertEquals(NONE, Harness.call(a, "com.ixraro/share", "getInitialImage", null));
        a.onNewIntent(image("content://media/images/2"));
        Object[] sent = lastToDart(a);
        assertEquals("com.ixraro/share", sent[0]);
        // A later share is pushed on the share channel as onImage, with the stream URI.
        assertEquals("onImage content://media/images/2", sent[1].toString());
    }

    @Test
    public void install() throws Exception {
        // The app is signed as release before start, so archives are compared against that signer.
        PackageInfo self = signAs("release");
        MainActivity a = Harness.start(new Intent(Intent.ACTION_MAIN));
        String dir = (String) ((List<?>) Harness.call(a, "com.ixraro/updates", "apkDir", null)).get(0);
        // Each row gives the file name, version code, package, signer and expected reply. A null
        // version means no archive info is registered, so the file cannot be parsed. Only the last
        // row is newer, from the same package and signer, and starts an install.
        String[][] archives = {{"same", "1", self.packageName, "release", "not_newer"}, {"other", "2", "org.other", "release", "other_app"},
                {"resigned", "2", self.packageName, "someone", "other_signer"}, {"junk", null, null, null, "unreadable"},
                {"new", "2", self.packageName, "release", "started"}};
        for (String[] t : archives) {
            File apk = new File(dir, t[0] + ".apk");
            assertTrue(apk.createNewFile());
            if (t[1] != null) {
                PackageInfo info = new PackageInfo();
                info.packageName = t[2];
                info.setLongVersionCode(Long.parseLong(t[1]));
                info.signingInfo = Requests.signing(t[3]);
                Shadows.shadowOf(a.getPackageManager()).setPackageArchiveInfo(apk.getPath(), info);
            }
            assertEquals(t[0], List.of(t[4]), Harness.call(a, "com.ixraro/updates", "install", apk.getPath()));
        }
        // An archive outside apkDir counts as missing, just like a null path or an absent file.
        File outside = new File(a.getCacheDir(), "new.apk");
        assertTrue(outside.createNewFile());
        for (String path : new String[]{null, outside.getPath(), dir + "/absent.apk"})
            assertEquals(path, List.of("missing"), Harness.call(a, "com.ixraro/updates", "install", path));
        // Exactly one installer was started, for new.apk, through a content URI with a read grant;
        // the null check that follows shows no other archive started one.
        Intent started = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("content://com.ixraro.ixraro_mobile.updates/updates/new.apk", started.getData().toString());
        assertEquals("application/vnd.android.package-archive", started.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void versionWithSigner() throws Exception {
        signAs("release");
        Map<?, ?> v = (Map<?, ?>) ((List<?>) Harness.call(Harness.start(new Intent(Intent.ACTION_MAIN)), "com.ixraro/app_info", "getVersion", null)).get(0);
        // The expected fingerprint is the SHA-256 of the UTF-8 signer name, written as uppercase
        // hex byte pairs joined by colons.
        StringBuilder sha = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest("release".getBytes(StandardCharsets.UTF_8)))
            sha.append(sha.length() > 0 ? ":" : "").append(String.format("%02X", b));
        assertEquals(Arrays.asList("1.0.0", 1L, sha.toString()), Arrays.asList(v.get("name"), v.get("code"), v.get("signingSha256")));
    }

    @Test
    public void screenSwitches() throws Exception {
        MainActivity a = Harness.start(new Intent(Intent.ACTION_MAIN));
        // Each switch is turned on and then off, and each call answers [null].
        for (boolean on : new boolean[]{true, false}) {
            assertEquals(NONE, Harness.call(a, "com.ixraro/secure_screen", "setSecure", on));
            assertEquals(on, (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
            assertEquals(NONE, Harness.call(a, "com.ixraro/secure_screen", "setMaxBrightness", on));
            // When on, brightness is forced to 1; when off, it is -1, which means no override.
            assertEquals(on ? 1f : -1f, a.getWindow().getAttributes().screenBrightness, 0f);
        }
    }
}
