// Stands in for Play services' Block Store client (a GoogleApi): each call runs on its client connected to the Block Store service.
package com.google.android.gms.auth.blockstore;

import android.content.Context;

import api.ApiDescriptor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import gmsclient.RemoteClient;

import remoteapi.ApiClient;
import remoteapi.ApiOptions;
import remoteapi.ApiSettings;
import remoteapi.ClientKey;
import remoteapi.TaskApiCallBuilder;

public final class BlockstoreClient extends ApiClient {
    public static final ApiDescriptor l = new ApiDescriptor("Blockstore.API", null, new ClientKey());
    private final RemoteClient client;

    public BlockstoreClient(Context context, ApiDescriptor api, ApiOptions options, ApiSettings settings) {
        super(context, api, options, settings);
        client = new RemoteClient(context);
    }

    /** Runs the call (method 0 reads, 1 writes) and gives its task. */
    public Task b(int method, TaskApiCallBuilder call) {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            call.d.accept(client, source);
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.task;
    }
}
