// Stands in for androidx.credentials.GetCredentialRequest: the credential options asked for.
package A0;

import java.util.List;

public final class q_2 {
    public final List options;
    public final boolean preferImmediatelyAvailableCredentials;

    public q_2(List options, boolean preferImmediatelyAvailableCredentials) {
        this.options = options;
        this.preferImmediatelyAvailableCredentials = preferImmediatelyAvailableCredentials;
    }
}
