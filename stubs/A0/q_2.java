// Stands in for androidx.credentials.GetCredentialRequest; the provider stand-in answers without reading it.
package A0;

import java.util.List;

public final class q_2 {
    public q_2(List options, boolean preferImmediatelyAvailableCredentials) {
    }
}
