// Stands in for androidx.credentials.playservices.controllers.CredentialProviderController: its activity request code.
package providers;

public abstract class ProviderController {
    public static final int requestCode = 1;
}
