// The start: does the host's part and no more. It builds MainActivity (or, with -Dactivity=credential,
// CredentialRequestActivity) under Robolectric with a launch intent from the command line, sends
// the channel calls given in -Dcalls ("channel method [json]" separated by " ; ") as the Dart side
// would, answers each activity started for a result with the next of -Danswers (a URI, or cancel),
// and prints each reply and each message the app sent to Dart. A byte[] reply is also written to
// -Dout when given. Run alone: mvn -q test -Dtest=Launcher -Dcalls=...
package com.ixraro.ixraro_mobile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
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

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfDocument.class, ShadowNdef.class})
public class Launcher {
    @Test
    public void run() throws Exception {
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
        Activity activity = "credential".equals(System.getProperty("activity"))
                ? Robolectric.buildActivity(CredentialRequestActivity.class, Requests.fromProperties(intent)).setup().get()
                : Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        DartExecutor dart = ((MainActivity) activity).flutterEngine.dartExecutor;
        List<String> answers = new ArrayList<>(Arrays.asList(System.getProperty("answers", "").split(",")));
        String calls = System.getProperty("calls", "");
        for (String line : calls.isEmpty() ? new String[0] : calls.split(" ; ")) {
            String[] parts = line.trim().split(" ", 3);
            Object args = parts.length > 2 ? fromJson(new JSONTokener(parts[2]).nextValue()) : null;
            System.out.println("> " + line.trim());
            Object[] reply = new Object[1];
            boolean[] done = new boolean[1];
            dart.handleMessageFromDart(parts[0], new MethodCall(parts[1], args), r -> {
                reply[0] = r;
                done[0] = true;
            });
            ShadowActivity shadow = Shadows.shadowOf(activity);
            for (int i = 0; i < 200 && !done[0]; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
                if (started != null && !answers.isEmpty()) {
                    String answer = answers.remove(0);
                    System.out.println("  picker " + started.intent + " -> " + answer);
                    shadow.receiveResult(started.intent, "cancel".equals(answer) ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                            "cancel".equals(answer) ? null : new Intent().setData(Uri.parse(answer)));
                }
                if (!done[0]) Thread.sleep(25);
            }
            System.out.println("< " + (done[0] ? describe(reply[0]) : "(no reply yet)"));
        }
        for (Object[] sent : dart.sentToDart) System.out.println("to Dart on " + sent[0] + ": " + sent[1]);
        if (activity.isFinishing()) {
            System.out.println("finished with result " + Shadows.shadowOf(activity).getResultCode() + " "
                    + describe(Shadows.shadowOf(activity).getResultIntent() == null ? null : Shadows.shadowOf(activity).getResultIntent().getExtras()));
        }
    }

    private static String describe(Object reply) throws Exception {
        if (!(reply instanceof List)) return reply == null ? "notImplemented" : String.valueOf(reply);
        List<?> envelope = (List<?>) reply;
        if (envelope.size() == 3) return "error " + envelope;
        Object value = envelope.get(0);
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
        return json == JSONObject.NULL ? null : json;
    }
}
