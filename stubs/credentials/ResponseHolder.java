// Stands in for androidx.credentials.GetCredentialResponse: the credentials a provider answers with.
package credentials;

import java.util.List;

public final class ResponseHolder {
    public final List entries;

    public ResponseHolder(List entries) {
        this.entries = entries;
    }

    public Credential getCredential() {
        return (Credential) entries.get(0);
    }

    public CredentialData first() {
        return (CredentialData) entries.get(0);
    }
}
