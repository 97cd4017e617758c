// Stands in for androidx.credentials.provider.ProviderGetCredentialRequest: the options of a get request and its caller.
package requests;

import java.util.List;

import origins.OriginResolver;

public final class RequestData {
    public final List options;
    public final OriginResolver originResolver;

    public RequestData(List options, OriginResolver originResolver) {
        this.options = options;
        this.originResolver = originResolver;
    }
}
