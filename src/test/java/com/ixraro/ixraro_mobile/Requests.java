// The host's part for CredentialRequestActivity: the system's get-credential request for a
// provider, built from -Dcaller (package), -Dcert (signing certificate bytes as text), -Dorigin
// and -Drequest (the public-key option's JSON; -DoptionType picks another option type).
package com.ixraro.ixraro_mobile;

import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.credentials.CredentialOption;
import android.os.Bundle;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.CredentialProviderService;
import android.service.credentials.GetCredentialRequest;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.robolectric.Shadows;

final class Requests {
    static Intent fromProperties(Intent intent) {
        return request(intent, System.getProperty("caller", "org.example.browser"),
                System.getProperty("cert", "org.example.browser test certificate"), System.getProperty("origin", "https://example.org/"),
                System.getProperty("optionType", "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL"), System.getProperty("request", "{}"));
    }

    static Intent request(Intent intent, String caller, String cert, String origin, String optionType, String requestJson) {
        SigningInfo signing = signing(cert);
        Bundle data = new Bundle();
        data.putString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON", requestJson);
        CredentialOption option = new CredentialOption.Builder(optionType, data, new Bundle()).build();
        GetCredentialRequest request = new GetCredentialRequest(new CallingAppInfo(caller, signing, origin), Collections.singletonList(option));
        return intent.putExtra(CredentialProviderService.EXTRA_GET_CREDENTIAL_REQUEST, request);
    }

    /** Signing info with one certificate, whose bytes are the text's UTF-8. */
    static SigningInfo signing(String cert) {
        SigningInfo signing = new SigningInfo();
        Shadows.shadowOf(signing).setSignatures(new Signature[]{new Signature(cert.getBytes(StandardCharsets.UTF_8))});
        return signing;
    }
}
