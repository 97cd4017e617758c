// Stands in for Play services' GoogleApi: a client handle for one API.
package remoteapi;

import android.content.Context;

import api.ApiDescriptor;

public class ApiClient {
    public ApiClient(Context context, ApiDescriptor api, ApiOptions options, ApiSettings settings) {
    }
}
