// Stands in for Play services' GoogleApi: a client handle for one API.
package remoteapi;

import android.content.Context;

import api.ApiDescriptor;

public class ApiClient {
    public final Context context;
    public final ApiDescriptor api;
    public final ApiOptions options;
    public final ApiSettings settings;

    public ApiClient(Context context, ApiDescriptor api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
