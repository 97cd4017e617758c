package com.ixraro.ixraro_mobile;

import static org.junit.Assert.*;

import android.app.NotificationManager;
import android.content.Intent;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import com.google.android.gms.auth.blockstore.BlockstoreService;
import exceptions.DeclinedCredentialException;

import java.util.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.google.android.gms.common.GoogleApiAvailability;

@RunWith(RobolectricTestRunner.class)
public class VaultChannelTest {
    /**
     * Two different payloads, so a read can show which key's bytes came back.
     */
    static final byte[] A = {1, 2, 3}, B = {4, 5};
    MainActivity a;

    @Before
    public void start() {
        a = Harness.start(new Intent(Intent.ACTION_MAIN));
    }

    /**
     * Runs after every test, because the static fields would otherwise carry stored blocks,
     * unavailability or a canned answer into the next test.
     */
    @After
    public void reset() {
        BlockstoreService.store.clear();
        GoogleApiAvailability.available = true;
        CredentialProviderPlayServicesImpl.answer = null;
    }

    /**
     * Arguments come as alternating key and value, so the count must be even: call("x", "key",
     * "a") builds {key=a}.
     */
    Object call(String method, Object... kv) throws Exception {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) args.put((String) kv[i], kv[i + 1]);
        return Harness.call(a, "com.ixraro/vault", method, args);
    }

    static List<Object> ok(Object v) {
        return Collections.singletonList(v);
    }

    /**
     * Error replies carry a code, a message and null details.
     */
    static List<Object> err(String code, String message) {
        return Arrays.asList(code, message, null);
    }

    /**
     * Pulls the byte array out of a success reply.
     */
    static byte[] bytes(Object reply) {
        return (byte[]) ((List<?>) reply).get(0);
    }

    @Test
    public void blockStoreWriteReadDelete() throws Exception {
        assertEquals(ok(Map.of("available", true, "e2e", true)), call("blockStoreStatus"));
        assertEquals(ok(null), call("blockStoreWrite", "key", "a", "bytes", A));
        assertEquals(ok(null), call("blockStoreWrite", "key", "b", "bytes", B));
        assertArrayEquals(A, bytes(call("blockStoreRead", "key", "a")));
        assertArrayEquals(B, bytes(call("blockStoreRead", "key", "b")));
        assertEquals(ok(null), call("blockStoreDelete", "key", "a"));
        // Reading a deleted key is a success with null, not an error, and the other key is left
        // intact.
        assertEquals(ok(null), call("blockStoreRead", "key", "a"));
        assertArrayEquals(B, bytes(call("blockStoreRead", "key", "b")));
    }

    @Test
    public void missingArguments() throws Exception {
        // Each method checks its own required arguments and answers ERROR with a fixed message
        // instead of throwing.
        assertEquals(err("ERROR", "key or bytes missing"), call("blockStoreWrite", "key", "a"));
        assertEquals(err("ERROR", "key missing"), call("blockStoreRead"));
        assertEquals(err("ERROR", "key missing"), call("blockStoreDelete"));
        assertEquals(err("ERROR", "requestJson missing"), call("prfGet"));
    }

    @Test
    public void withoutPlayServices() throws Exception {
        GoogleApiAvailability.available = false;
        // Without Play Services, status reports both flags false and writes fail before touching
        // the store, which stays empty.
        assertEquals(ok(Map.of("available", false, "e2e", false)), call("blockStoreStatus"));
        assertEquals(err("ERROR", "Block Store unavailable"), call("blockStoreWrite", "key", "a", "bytes", A));
        assertTrue(BlockstoreService.store.isEmpty());
    }

    @Test
    public void prfGet() throws Exception {
        String request = "{\"challenge\":\"AAEC\",\"extensions\":{\"prf\":{\"eval\":{\"first\":\"c2FsdA\"}}}}";
        String prf = "{\"id\":\"c\",\"clientExtensionResults\":{\"prf\":{\"results\":{\"first\":\"q83v\"}}}}";
        // The canned provider answer is passed back unchanged as responseJson when it holds a PRF
        // result.
        CredentialProviderPlayServicesImpl.answer = prf;
        assertEquals(ok(Map.of("responseJson", prf)), call("prfGet", "requestJson", request));
        CredentialProviderPlayServicesImpl.answer = "{\"id\":\"c\",\"clientExtensionResults\":{}}";
        // The provider's answer picks the error code: an assertion without a PRF result gives
        // PRF_UNSUPPORTED, no answer gives NO_CREDENTIAL, and a declined exception gives CANCELLED
        // with the exception's own message.
        assertEquals(err("PRF_UNSUPPORTED", "no PRF result in the assertion"), call("prfGet", "requestJson", request));
        CredentialProviderPlayServicesImpl.answer = null;
        assertEquals(err("NO_CREDENTIAL", "No credentials available"), call("prfGet", "requestJson", request));
        CredentialProviderPlayServicesImpl.answer = new DeclinedCredentialException("cancelled");
        assertEquals(err("CANCELLED", "cancelled"), call("prfGet", "requestJson", request));
    }

    @Test
    public void defaultNotificationChannel() {
        // Starting the activity is enough to register the "default" channel under the name
        // Notifications.
        assertEquals("Notifications", a.getSystemService(NotificationManager.class).getNotificationChannel("default").getName());
    }
}
