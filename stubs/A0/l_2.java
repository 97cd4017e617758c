// Stands in for androidx.credentials.CredentialProviderFactory: the Play services provider when it is available, else none.
package A0;

import android.content.Context;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

public final class l_2 {
    public final Context context;

    public l_2(Context context) {
        this.context = context;
    }

    /** The best available provider for the request, or null. */
    public static k_2 b(l_2 factory, q_2 request) {
        CredentialProviderPlayServicesImpl provider = new CredentialProviderPlayServicesImpl(factory.context);
        return provider.isAvailableOnDevice() ? provider : null;
    }
}
