/*
 * Declares the ApiDescriptor named CloudMessaging.API, built from ClientBuilder(3) and a new
 * ClientKey, plus a constructor passing every argument unchanged to ApiClient.
 */
package gcm.messaging;

import android.content.Context;

import api.ApiDescriptor;

import builders.ClientBuilder;

import remoteapi.ApiClient;
import remoteapi.ApiOptions;
import remoteapi.ApiSettings;
import remoteapi.ClientKey;

public final class CloudMessagingApi extends ApiClient {
    public static final ApiDescriptor API = new ApiDescriptor("CloudMessaging.API", new ClientBuilder(3), new ClientKey());

    public CloudMessagingApi(Context context, ApiDescriptor api, ApiOptions options, ApiSettings settings) {
        super(context, api, options, settings);
    }
}
