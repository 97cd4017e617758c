/*
 * Tests the keys channel end to end: generating keys behind a screen lock, listing and deleting
 * them by alias, falling back when StrongBox refuses, signing behind a biometric prompt, and
 * checking certificate chains. It also tests the native channel's load failure and the app.bridge2
 * reply helpers directly. Keys live in TestKeyStore and the prompt outcome in
 * biometric.PromptFragment.answer, and both are static. For that reason setUp installs the store
 * and marks the device secure before starting the activity, and tearDown uninstalls the store and
 * resets the answer so that tests do not see each other's state.
 */
package com.ixraro.ixraro_mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.bridge2.CallbackTask;
import app.bridge2.NoLockException;
import app.bridge2.ResultReply;

import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayInputStream;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.*;

import kotlin.ResultKt;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import replies.OnceResult;

@RunWith(RobolectricTestRunner.class)
public class KeysChannelTest {
    /**
     * A fresh MainActivity for each test, created in setUp after the store and lock are in place.
     */
    MainActivity activity;

    @Before
    public void setUp() {
        TestKeyStore.install();
        lock(true);
        activity = Harness.start(new Intent(Intent.ACTION_MAIN));
    }

    @After
    public void tearDown() {
        TestKeyStore.uninstall();
        // The answer is static, so it is reset to 0; signAfterPrompt shows that 0 lets signing
        // succeed.
        biometric.PromptFragment.answer = 0;
    }

    /**
     * Sets what KeyguardManager reports as a secure device through its Robolectric shadow.
     */
    static void lock(boolean secure) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsDeviceSecure(secure);
    }

    Object keys(String method, Object args) throws Exception {
        return Harness.call(activity, "com.ixraro/keys", method, args);
    }

    /**
     * Each returned map carries at least alias, strongBox and certificateChain, which is how the
     * tests below read it.
     */
    List<Map<String, Object>> generate(int count) throws Exception {
        return (List<Map<String, Object>>) ((List<?>) keys("generateKeys", Map.of("challenge", "c", "count", count))).get(0);
    }

    @Test
    public void generateListDelete() throws Exception {
        List<Map<String, Object>> made = generate(2);
        assertEquals(2, made.size());
        Object a = made.get(0).get("alias"), b = made.get(1).get("alias");
        // listKeys answers one list holding both aliases, in creation order.
        assertEquals(List.of(List.of(a, b)), keys("listKeys", null));
        // A delete succeeds with a null value.
        assertEquals(Arrays.asList((Object) null), keys("deleteKeys", Map.of("aliases", List.of(a))));
        assertEquals(List.of(List.of(b)), keys("listKeys", null));
    }

    @Test
    public void generationNeedsScreenLock() throws Exception {
        lock(false);
        // Without a lock the call fails with NO_LOCK and null details, and nothing is written to
        // the store.
        assertEquals(Arrays.asList("NO_LOCK", "no secure screen lock", null), keys("generateKeys", Map.of("challenge", "c", "count", 1)));
        assertTrue(TestKeyStore.keys.isEmpty());
    }

    @Test
    public void strongBoxRefusalFallsBack() throws Exception {
        // The StrongBox feature is advertised. While TestKeyStore accepts StrongBox the key
        // reports true. Once it refuses, generation still succeeds with strongBox false, and both
        // keys exist, which is 2 in total.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE, true);
        assertEquals(true, generate(1).get(0).get("strongBox"));
        TestKeyStore.strongBox = false;
        assertEquals(false, generate(1).get(0).get("strongBox"));
        assertEquals(2, TestKeyStore.keys.size());
    }

    @Test
    public void signAfterPrompt() throws Exception {
        Map<String, Object> key = generate(1).get(0);
        byte[] data = "hello".getBytes();
        List<?> reply = (List<?>) keys("sign", Map.of("alias", key.get("alias"), "data", data));
        // The signature is checked against the public key of the first certificate in the chain,
        // using SHA256withECDSA.
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(cert(((List<?>) key.get("certificateChain")).get(0)).getPublicKey());
        verifier.update(data);
        assertTrue(verifier.verify((byte[]) reply.get(0)));
        // With answer 10 the prompt fails, and the sign call answers with the code CANCELLED.
        biometric.PromptFragment.answer = 10;
        reply = (List<?>) keys("sign", Map.of("alias", key.get("alias"), "data", data));
        assertEquals("CANCELLED", reply.get(0));
        // Answer 13 also maps to CANCELLED, here with the message Cancel and null details.
        biometric.PromptFragment.answer = 13;
        assertEquals(Arrays.asList("CANCELLED", "Cancel", null), keys("sign", Map.of("alias", key.get("alias"), "data", data)));
        // Resetting to 0 shows that a cancelled prompt does not stop later signing with the same
        // key.
        biometric.PromptFragment.answer = 0;
        assertTrue(((List<?>) keys("sign", Map.of("alias", key.get("alias"), "data", data))).get(0) instanceof byte[]);
    }

    /**
     * Parses one DER-encoded certificate from the chain as it arrives over the channel.
     */
    static java.security.cert.Certificate cert(Object der) throws Exception {
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream((byte[]) der));
    }

    @Test
    public void verifyChain() throws Exception {
        List<?> chain = (List<?>) generate(1).get(0).get("certificateChain");
        // The generated chain, an empty chain and a chain of 11 copies each answer [false] rather
        // than an error.
        assertEquals(List.of(false), keys("verifyChain", Map.of("chain", chain)));
        assertEquals(List.of(false), keys("verifyChain", Map.of("chain", List.of())));
        assertEquals(List.of(false), keys("verifyChain", Map.of("chain", Collections.nCopies(11, chain.get(0)))));
    }

    @Test
    public void nativeCallAnswersItsError() throws Exception {
        // The native library cannot be loaded here, so the call answers ERROR with the error's
        // class name.
        assertEquals(Arrays.asList("ERROR", "UnsatisfiedLinkError", null),
                Harness.call(activity, "com.ixraro/native", "process", "{}"));
    }

    /** Records each answer: a success value, or "code message" for an error. */
    public static class Recorder extends ArrayList<Object> implements MethodChannel.Result {
        /**
         * When true, an error arriving after any recorded answer throws, so the Recorder acts as a
         * result that rejects a second reply.
         */
        boolean once;

        public void success(Object v) {
            add(v);
        }

        public void error(String code, String message, Object details) {
            if (once && size() > 0) throw new IllegalStateException("Reply already submitted");
            add(code + " " + message);
        }

        /**
         * A notImplemented answer is not recorded.
         */
        public void notImplemented() {
        }
    }

    @Test
    public void replyRules() {
        Recorder r = new Recorder();
        // With third argument 0, a failure is reported as ERROR with the exception's simple class
        // name as its message. With 1, NoLockException becomes NO_LOCK with its own message, while
        // other exceptions still get ERROR and their class name, as the assertion below lists.
        new ResultReply("ok", r, 0).run();
        new ResultReply(ResultKt.createFailure(new NoLockException("m")), r, 0).run();
        new ResultReply(ResultKt.createFailure(new NoLockException("m")), r, 1).run();
        new ResultReply(ResultKt.createFailure(new IllegalStateException("m")), r, 1).run();
        assertEquals(List.of("ok", "ERROR NoLockException", "NO_LOCK m", "ERROR IllegalStateException"), r);

        // CallbackTask 9: a result whose use failed is never used again
        r.clear();
        r.once = true;
        OnceResult result = new OnceResult(r);
        new CallbackTask("E", "m", result, null, 9).run();
        assertEquals(List.of("E m"), r);
        // The Recorder already holds an answer and throws here, but run returns normally, and the
        // failure is flagged in result.b.
        new CallbackTask("E", "m", result, null, 9).run();
        assertTrue(result.b);
        r.clear();
        // r is empty again, so any reply would show up; none arrives because the result has been
        // marked as failed.
        new CallbackTask("E", "m", result, null, 9).run();
        assertEquals(List.of(), r);
    }
}
