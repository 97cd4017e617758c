// Stands in for androidx.credentials.GetCredentialRequest; the provider stand-in answers without reading it.
package credentials;

import java.util.List;

public final class GetCredentialRequest {
    public GetCredentialRequest(List options, boolean preferImmediatelyAvailableCredentials) {
    }
}
