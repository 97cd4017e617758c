// Stands in for androidx.credentials.provider.ProviderGetCredentialRequest.fromBundle (before API 34).
package support;

import android.content.pm.SigningInfo;
import android.os.Bundle;

import credentials.WebAuthnOption;
import origins.OriginResolver;
import requests.RequestData;

import java.util.ArrayList;
import java.util.List;

public final class RequestParser {
    static final String P = "androidx.credentials.provider.extra.";

    public static RequestData fromBundle(Bundle b) {
        List options = new ArrayList();
        for (int i = 0; i < b.getInt(P + "CREDENTIAL_OPTION_SIZE"); i++) {
            addOption(options, b.getString(P + "CREDENTIAL_OPTION_TYPE_" + i), b.getBundle(P + "CREDENTIAL_OPTION_DATA_" + i));
        }
        return new RequestData(options, new OriginResolver(b.getString(P + "CALLING_PACKAGE_NAME"),
                (SigningInfo) b.getParcelable(P + "CALLING_APP_SIGNING_INFO"), b.getString(P + "CALLING_APP_ORIGIN")));
    }

    /** Adds a WebAuthnOption for a public-key option that carries its request JSON. */
    public static void addOption(List options, String type, Bundle data) {
        // AndroidX also keeps password and custom options, but this stub drops every other type,
        // as well as any public-key option without its request JSON.
        if ("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL".equals(type) && data != null
                && data.containsKey("androidx.credentials.BUNDLE_KEY_REQUEST_JSON")) {
            options.add(new WebAuthnOption(data.getString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON")));
        }
    }
}
