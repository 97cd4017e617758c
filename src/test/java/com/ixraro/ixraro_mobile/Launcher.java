// The start: does the host's part and no more. It builds MainActivity (or, with -Dactivity=credential,
// CredentialRequestActivity) under Robolectric with a launch intent from the command line, sends
// the channel calls given in -Dcalls ("channel method [json]" separated by " ; ") as the Dart side
// would, answers each activity started for a result with the next of -Danswers (a URI, or cancel),
// and prints each reply and each message the app sent to Dart. In a call's JSON, {{i}} stands for
// the i-th element of the previous call's list reply and {{updates}} for the app's updates folder;
// -Dcalls=@FILE reads the calls from a file. A byte[] reply is also written to
// -Dout when given. Run alone: mvn -q test -Dtest=Launcher -Dcalls=...
package com.ixraro.ixraro_mobile;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.credentials.GetCredentialException;
import android.net.Uri;
import android.service.credentials.CredentialProviderService;
import android.view.WindowManager;
import android.os.Looper;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Both shadows are registered for every call the launcher may run, including PDF and NFC paths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfDocument.class, ShadowNdef.class})
public class Launcher {
    @Test
    public void run() throws Exception {
        // The store is uninstalled in finally, so even a failing launch leaves no global keystore
        // state behind.
        TestKeyStore.install();
        try {
            launch();
        } finally {
            TestKeyStore.uninstall();
        }
    }

    private void launch() throws Exception {
        Intent intent = new Intent(System.getProperty("action", Intent.ACTION_MAIN));
        String data = System.getProperty("data");
        if (data != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(data));
        String stream = System.getProperty("stream");
        if (stream != null) intent.setAction(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(stream));
        // Play services count as available unless play is exactly "false".
        GoogleApiAvailability.available = !"false".equals(System.getProperty("play"));
        String credential = System.getProperty("credential");
        // "cancel" makes the credential provider fail with DeclinedCredentialException; any other
        // value, including null, is passed through as the answer.
        CredentialProviderPlayServicesImpl.answer = "cancel".equals(credential)
                ? new exceptions.DeclinedCredentialException("cancelled") : credential;
        TestKeyStore.strongBox = !"false".equals(System.getProperty("strongBox"));
        // A non-numeric prompt value throws NumberFormatException before any activity starts.
        biometric.PromptFragment.answer = Integer.parseInt(System.getProperty("prompt", "0"));
        Context context = RuntimeEnvironment.getApplication();
        // StrongBox is always advertised; whether generation gets it is decided by
        // TestKeyStore.strongBox above.
        Shadows.shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE, true);
        Shadows.shadowOf(context.getSystemService(KeyguardManager.class)).setIsDeviceSecure(!"false".equals(System.getProperty("secure")));
        String signer = System.getProperty("signer");
        // Reinstalls the app's own package record with the given signer, so app info and signer
        // checks see it.
        if (signer != null) {
            PackageInfo self = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            self.signingInfo = Requests.signing(signer);
            Shadows.shadowOf(context.getPackageManager()).installPackage(self);
        }
        // An unset property splits into one empty string, which is skipped.
        for (String archive : System.getProperty("archives", "").split(",")) {
            if (archive.isEmpty()) continue;
            String[] a = archive.split(":");  // path[:package:versionCode:signer]; a relative path is made in the updates folder
            // The file's content is the entry text itself. For example, "new.apk:pkg:2:release"
            // becomes cache/updates/new.apk holding that whole string. Absolute paths are used as
            // given and not created.
            if (!a[0].startsWith("/")) {
                File file = new File(new File(context.getCacheDir(), "updates"), a[0]);
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), archive.getBytes(StandardCharsets.UTF_8));
                a[0] = file.getPath();
            }
            if (a.length == 1) continue;  // a file the package manager can't parse
            // An entry that names a package must carry all four fields, because a[2] and a[3] are
            // read without checks.
            PackageInfo info = new PackageInfo();
            info.packageName = a[1];
            info.setLongVersionCode(Long.parseLong(a[2]));
            info.signingInfo = Requests.signing(a[3]);
            Shadows.shadowOf(context.getPackageManager()).setPackageArchiveInfo(a[0], info);
        }
        Activity activity = "credential".equals(System.getProperty("activity"))
                ? Harness.start(CredentialRequestActivity.class, Requests.fromProperties(intent)) : Harness.start(intent);
        DartExecutor dart = ((MainActivity) activity).flutterEngine.dartExecutor;
        // remove("") drops the single empty item that an unset property produces.
        List<String> answers = new ArrayList<>(Arrays.asList(System.getProperty("answers", "").split(",")));
        answers.remove("");
        String calls = System.getProperty("calls", "");
        // A file may hold the same " ; "-separated calls; surrounding whitespace is trimmed.
        if (calls.startsWith("@")) calls = new String(Files.readAllBytes(Paths.get(calls.substring(1))), StandardCharsets.UTF_8).trim();
        // Holds the value of the last success reply, so that the next call's placeholders can
        // refer to it.
        Object previous = null;
        for (String line : calls.isEmpty() ? new String[0] : calls.split(" ; ")) {
            // The line is split into at most three parts, so the JSON argument may itself contain
            // spaces.
            String[] parts = line.trim().split(" ", 3);
            String json = parts.length > 2 ? parts[2].replace("{{updates}}", new File(activity.getCacheDir(), "updates").getPath()) : null;
            // Index placeholders are filled only when the previous value was a list. For example,
            // after [[k1, k2]], the text "{{1}}" becomes k2.
            for (int i = 0; json != null && previous instanceof List && i < ((List<?>) previous).size(); i++) {
                json = json.replace("{{" + i + "}}", String.valueOf(((List<?>) previous).get(i)));
            }
            Object args = json != null ? fromJson(new JSONTokener(json).nextValue()) : null;
            System.out.println("> " + line.trim());
            Object[] holder = Harness.send(activity, parts[0], parts[1], args);
            ShadowActivity shadow = Shadows.shadowOf(activity);
            // Idling lets the call start any picker before it is looked up; without it started
            // would be null.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            // At most one started activity is answered per call, and answers are used in order;
            // extra answers are left over.
            if (started != null && !answers.isEmpty()) {
                String answer = answers.remove(0);
                System.out.println("  picker " + started.intent + " -> " + answer);
                shadow.receiveResult(started.intent, "cancel".equals(answer) ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                        "cancel".equals(answer) ? null : new Intent().setData(Uri.parse(answer)));
            }
            // A timeout is not fatal here; it is reported as "(no reply yet)".
            Harness.await(holder);
            System.out.println("< " + (holder[1] != null ? describe(holder[0]) : "(no reply yet)"));
            // Only a one-element reply (a success envelope) sets previous. Error envelopes (3
            // elements) and notImplemented (null) reset it to null.
            previous = holder[0] instanceof List && ((List<?>) holder[0]).size() == 1 ? ((List<?>) holder[0]).get(0) : null;
        }
        String next = System.getProperty("newIntent");
        if (next != null) {
            // A value containing ':' is taken as a URI for a VIEW intent; anything else is taken
            // as an action name.
            Intent later = next.contains(":") ? new Intent(Intent.ACTION_VIEW, Uri.parse(next)) : new Intent(next);
            System.out.println("new intent " + later);
            ((MainActivity) activity).onNewIntent(later);
            System.out.println("NFC dispatcher got " + ((MainActivity) activity).flutterEngine.dispatcher.intents);
        }
        WindowManager.LayoutParams window = activity.getWindow().getAttributes();
        // Shows what the secure_screen calls left on the window.
        System.out.println("window secure=" + ((window.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) + " brightness=" + window.screenBrightness);
        // Each entry is a [channel, message] pair that the app pushed to Dart during the run.
        for (Object[] sent : dart.sentToDart) System.out.println("to Dart on " + sent[0] + ": " + sent[1]);
        // A finishing activity, as in the credential flow, reports its result code and extras,
        // plus the credential exception's type when one is attached.
        if (activity.isFinishing()) {
            Intent result = Shadows.shadowOf(activity).getResultIntent();
            System.out.println("finished with result " + Shadows.shadowOf(activity).getResultCode() + " " + (result == null ? null : result.getExtras()));
            Object failure = result == null ? null : result.getSerializableExtra(CredentialProviderService.EXTRA_GET_CREDENTIAL_EXCEPTION);
            if (failure instanceof GetCredentialException) System.out.println("exception type " + ((GetCredentialException) failure).getType());
        }
    }

    private static String describe(Object reply) throws Exception {
        // A null reply means notImplemented. A 3-element list is an error envelope, and anything
        // else is treated as a success whose first element is the value.
        if (!(reply instanceof List)) return reply == null ? "notImplemented" : String.valueOf(reply);
        List<?> envelope = (List<?>) reply;
        if (envelope.size() == 3) return "error " + envelope;
        Object value = envelope.get(0);
        // Byte replies are summarised by their length, and optionally saved, instead of being
        // printed.
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            String out = System.getProperty("out");
            if (out != null) try (FileOutputStream file = new FileOutputStream(out)) {
                file.write(bytes);
            }
            return "success " + bytes.length + " bytes" + (out != null ? " written to " + out : "");
        }
        return "success " + value;
    }

    /** JSON values as the Dart side's codec would hand them over; "bytes:TEXT" strings become byte[]. */
    static Object fromJson(Object json) throws Exception {
        // Objects and arrays are converted recursively, so nested values get the same "bytes:" and
        // "b64:" handling.
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(fromJson(((JSONArray) json).get(i)));
            return list;
        }
        if (json instanceof String && ((String) json).startsWith("bytes:")) {
            return ((String) json).substring(6).getBytes(StandardCharsets.UTF_8);
        }
        // "b64:" strings are decoded with the standard Base64 alphabet; invalid input throws
        // IllegalArgumentException.
        if (json instanceof String && ((String) json).startsWith("b64:")) {
            return Base64.getDecoder().decode(((String) json).substring(4));
        }
        // JSONObject.NULL becomes a Java null. Numbers and booleans pass through as JSONTokener
        // produced them.
        return json == JSONObject.NULL ? null : json;
    }
}
