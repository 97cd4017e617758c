// Stands in for androidx.credentials.GetPublicKeyCredentialOption: a WebAuthn request's JSON.
package credentials;

public final class WebAuthnOption {
    public final String requestJson;

    public WebAuthnOption(String requestJson) {
        this.requestJson = requestJson;
    }
}
