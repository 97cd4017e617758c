// Stands in for androidx.credentials.CredentialProviderFactory: the Play services provider when it is available, else none.
package credentials;

import android.content.Context;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

public final class CredentialProviderFactory {
    public final Context context;

    public CredentialProviderFactory(Context context) {
        this.context = context;
    }

    /** The best available provider for the request, or null. */
    public static CredentialProvider b(CredentialProviderFactory factory, GetCredentialRequest request) {
        CredentialProviderPlayServicesImpl provider = new CredentialProviderPlayServicesImpl(factory.context);
        return provider.isAvailableOnDevice() ? provider : null;
    }
}
