/*
 * Drives the files channel of MainActivity under Robolectric in the three ways it is used: picking
 * a text file, saving bytes through a document picker, and building a statement PDF. A picker call
 * is sent without waiting. The main looper is then idled so the app records its
 * activity-for-result, and answer feeds back either a file URI or a cancellation before waiting
 * for the reply envelope. While one picker call is pending, any second call on the same channel is
 * refused with the error code busy. PDF output is checked by counting page objects in its bytes.
 */
package com.ixraro.ixraro_mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * ShadowPdfDocument is registered so that statementPdf produces bytes that pages can read as ASCII
 * text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class)
public class FilesChannelTest {
    /**
     * Every call in this class goes to this one channel name.
     */
    private static final String CH = "com.ixraro/files";
    /**
     * Picked files and save targets are fresh temporary files, removed after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Answers the picker the pending call opened: a file, or dismissed (null); returns the reply. */
    private static Object answer(Activity a, Object[] holder, File file) throws Exception {
        // Idling first lets the pending call start its picker; without it
        // getNextStartedActivityForResult returns null and the .intent access throws.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity s = shadowOf(a);
        // A null file means the user dismissed the picker: RESULT_CANCELED with no data; otherwise
        // RESULT_OK with a file URI as data.
        s.receiveResult(s.getNextStartedActivityForResult().intent, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                file == null ? null : new Intent().setData(Uri.fromFile(file)));
        // Fails the test if no reply arrives within the roughly five seconds Harness.await allows.
        assertTrue(Harness.await(holder));
        return holder[0];
    }

    private File file(byte[] bytes) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), bytes);
        return f;
    }

    /**
     * Returns the holder without waiting, so the caller must answer the picker itself, for example
     * through answer.
     */
    private static Object[] save(Activity a, String mime, byte[] bytes) {
        Map<String, Object> args = new HashMap<>();
        args.put("name", "out");
        args.put("mime", mime);
        args.put("bytes", bytes);
        return Harness.send(a, CH, "saveFile", args);
    }

    @Test
    public void pickText() throws Exception {
        MainActivity a = Harness.start(new Intent());
        // This first call stays pending so that the next call can hit the busy check.
        Object[] first = Harness.send(a, CH, "pickText", null);
        assertEquals("busy", ((List<?>) Harness.call(a, CH, "pickText", null)).get(0));
        // Non-ASCII UTF-8 content comes back decoded, as the single value of a success envelope.
        assertEquals(Collections.singletonList("héllo"), answer(a, first, file("héllo".getBytes(StandardCharsets.UTF_8))));
        // A dismissed picker is a success with a null value, not an error.
        assertEquals(Collections.singletonList(null), answer(a, Harness.send(a, CH, "pickText", null), null));
        // This is the size boundary: 1,048,576 bytes are read in full, while 1,048,577 bytes (one
        // more) give the error code too_large.
        byte[] mb = new byte[1_048_576];
        Arrays.fill(mb, (byte) 'x');
        assertEquals(1_048_576, ((String) ((List<?>) answer(a, Harness.send(a, CH, "pickText", null), file(mb))).get(0)).length());
        assertEquals("too_large", ((List<?>) answer(a, Harness.send(a, CH, "pickText", null), file(Arrays.copyOf(mb, 1_048_577)))).get(0));
    }

    @Test
    public void saveFile() throws Exception {
        MainActivity a = Harness.start(new Intent());
        for (String mime : new String[]{"application/pdf", "text/csv"}) {
            byte[] bytes = ("content of " + mime).getBytes(StandardCharsets.UTF_8);
            File target = tmp.newFile();
            Object[] pending = save(a, mime, bytes);
            // An empty map would otherwise fail the argument check (compare the bad_args case
            // below), so getting busy here shows the busy check runs first.
            assertEquals("busy", ((List<?>) Harness.call(a, CH, "saveFile", new HashMap<>())).get(0));
            shadowOf(Looper.getMainLooper()).idle();
            // Peek, not get, so the started intent stays queued for answer to consume.
            assertEquals(mime, shadowOf(a).peekNextStartedActivityForResult().intent.getType());
            // Success is [true], and the target file must then hold exactly the sent bytes.
            assertEquals(Collections.singletonList(true), answer(a, pending, target));
            assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
        }
        // Cancelling a save answers [false], not [null] as pickText does.
        assertEquals(Collections.singletonList(false), answer(a, save(a, "text/csv", new byte[]{1}), null));
        // With mime and bytes missing, the call is refused as bad_args straight away, and no
        // picker is left pending.
        assertEquals("bad_args", ((List<?>) Harness.call(a, CH, "saveFile", Collections.singletonMap("name", "x.csv"))).get(0));
    }

    /**
     * Builds statementPdf arguments: each text key maps to its own name, page is a two-number
     * format string, and primary, muted and rule are passed as ints. The row count controls how
     * many pages the table fills.
     */
    private static Map<String, Object> report(int rows) {
        Map<String, Object> m = new HashMap<>();
        for (String k : new String[]{"title", "account", "period", "generated", "empty"}) m.put(k, k);
        m.put("page", "Page %d of %d");
        m.put("primary", 0xFF1565C0);
        m.put("muted", 0xFF777777);
        m.put("rule", 0xFFDDDDDD);
        m.put("summary", Arrays.asList(Arrays.asList("Opening", "1.00"), Arrays.asList("Closing", "2.00")));
        m.put("columns", Arrays.asList("Date", "Description", "Amount"));
        List<List<String>> list = new ArrayList<>();
        for (int i = 0; i < rows; i++) list.add(Arrays.asList("2024-01-01", "Payment " + i, i + ".00"));
        m.put("rows", list);
        return m;
    }

    /**
     * Counts occurrences of "/Type /Page " in the output. The trailing space skips "/Type /Pages",
     * and the -1 limit keeps trailing empty pieces. For example, two pages split into 3 pieces,
     * giving 3 - 1 = 2.
     */
    private static int pages(Activity a, Map<String, Object> args) throws Exception {
        String pdf = new String((byte[]) ((List<?>) Harness.call(a, CH, "statementPdf", args)).get(0), StandardCharsets.US_ASCII);
        return pdf.split("/Type /Page ", -1).length - 1;
    }

    @Test
    public void statementPdf() throws Exception {
        MainActivity a = Harness.start(new Intent());
        // 3 rows fit on one page, while 60 rows spill onto a second.
        assertEquals(1, pages(a, report(3)));
        assertEquals(2, pages(a, report(60)));
        Map<String, Object> args = report(3);
        // Without rows the call fails with the error code pdf instead of producing a document.
        args.remove("rows");
        assertEquals("pdf", ((List<?>) Harness.call(a, CH, "statementPdf", args)).get(0));
    }
}
