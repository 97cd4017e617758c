// Stands in for androidx.credentials.PublicKeyCredential: a WebAuthn response JSON with its data bundle.
package credentials;

import android.os.Bundle;

public final class CredentialData extends Credential {
    public final String responseJson;
    public final Bundle data;

    public CredentialData(String responseJson, Bundle data, int flags) {
        super("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL");
        this.responseJson = responseJson;
        this.data = data;
    }
}
