/*
 * Launches the credential request activity with a built request intent and talks to it over a
 * method channel, checking which requests it exposes and how respond and cancel finish it. A
 * browser caller asking for a passkey gets answered. The tested other callers and credential types
 * are refused as soon as the pending request is asked for. result, error and response all read the
 * activity's result intent, and each first asserts that the activity is finishing with result code
 * -1.
 */
package com.ixraro.ixraro_mobile;

import static org.junit.Assert.*;

import android.content.Intent;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.service.credentials.CredentialProviderService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CredentialRequestTest {
    static final String PASSKEY = "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL", JSON = "{\"challenge\":\"abc\"}";

    /**
     * The origin is passed with a trailing slash, and the pending request reports it without one.
     */
    static CredentialRequestActivity start(String caller, String cert, String type) {
        return Harness.start(CredentialRequestActivity.class,
                Requests.request(new Intent(), caller, cert, "https://example.org/app/", type, JSON));
    }

    static CredentialRequestActivity browser() {
        return start("org.example.browser", "org.example.browser test certificate", PASSKEY);
    }

    static Object call(CredentialRequestActivity a, String method, Object args) throws Exception {
        return Harness.call(a, "com.ixraro/dc_api", method, args);
    }

    static Intent result(CredentialRequestActivity a) {
        assertTrue(a.isFinishing());
        assertEquals(-1, Shadows.shadowOf(a).getResultCode());
        return Shadows.shadowOf(a).getResultIntent();
    }

    static GetCredentialException error(CredentialRequestActivity a) {
        return result(a).getParcelableExtra(CredentialProviderService.EXTRA_GET_CREDENTIAL_EXCEPTION, GetCredentialException.class);
    }

    static Bundle response(CredentialRequestActivity a) {
        GetCredentialResponse r = result(a).getParcelableExtra(CredentialProviderService.EXTRA_GET_CREDENTIAL_RESPONSE, GetCredentialResponse.class);
        assertEquals(PASSKEY, r.getCredential().getType());
        return r.getCredential().getData();
    }

    @Test
    public void websiteRequestIsAnswered() throws Exception {
        CredentialRequestActivity a = browser();
        Map<?, ?> request = (Map<?, ?>) ((java.util.List<?>) call(a, "pendingRequest", null)).get(0);
        assertEquals(JSON, request.get("requestJson"));
        assertEquals("https://example.org/app", request.get("origin"));
        // A second query returns [null], so the request is handed out only once.
        assertEquals(Collections.singletonList(null), call(a, "pendingRequest", null));
        // A respond call without "response" returns an error list and leaves the activity running.
        assertEquals(Arrays.asList("ERROR", "response is required", null), call(a, "respond", Collections.emptyMap()));
        assertFalse(a.isFinishing());
        assertEquals(Collections.singletonList(null), call(a, "respond", Collections.singletonMap("response", "{\"id\":\"x\"}")));
        assertEquals("{\"id\":\"x\"}", response(a).getString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON"));

        a = browser();
        call(a, "pendingRequest", null);
        // A 250000-character response is stored as a byte array instead of a string, and its ASCII
        // characters keep the length at 250000.
        char[] big = new char[250000];
        Arrays.fill(big, 'x');
        call(a, "respond", Collections.singletonMap("response", new String(big)));
        assertEquals(250000, response(a).getByteArray("androidx.credentials.BUNDLE_KEY_REQUEST_JSON").length);
    }

    @Test
    public void otherRequestsAreRefused() throws Exception {
        for (CredentialRequestActivity a : new CredentialRequestActivity[]{
                start("com.example.other", "other certificate", PASSKEY),
                start("org.example.browser", "org.example.browser test certificate", "android.credentials.TYPE_PASSWORD_CREDENTIAL")}) {
            // A refused request reports nothing pending and finishes with the error "not a website
            // request".
            assertEquals(Collections.singletonList(null), call(a, "pendingRequest", null));
            assertEquals("not a website request", error(a).getMessage());
        }
    }

    @Test
    public void cancelGivesTheTwoKinds() throws Exception {
        CredentialRequestActivity a = browser();
        // The reason "declined" maps to the user-cancelled type, while the other reason tested
        // maps to the unknown type and carries the reason as its message.
        call(a, "cancel", Collections.singletonMap("reason", "declined"));
        assertEquals("android.credentials.GetCredentialException.TYPE_USER_CANCELED", error(a).getType());
        a = browser();
        call(a, "cancel", Collections.singletonMap("reason", "network down"));
        assertEquals("android.credentials.GetCredentialException.TYPE_UNKNOWN", error(a).getType());
        assertEquals("network down", error(a).getMessage());
    }
}
