// Stands in for Play services' Block Store remote calls: the request goes to the connected service with a callback completing the task.
package com.google.android.gms.auth.blockstore;

import gmsclient.RemoteCallbackStub;
import gmsclient.RemoteClient;
import gmsclient.RemoteParcels;
import gmsclient.RemoteService;
import gmsrequest.RemoteRequest;

import remote.RemoteCall;

import tasks.CompletionSource;

public final class BlockstoreCall implements RemoteCall {
    private final int code;
    private final RemoteRequest request;

    /** The api argument is not kept. */
    public BlockstoreCall(Object api, int code, RemoteRequest request) {
        this.code = code;
        this.request = request;
    }

    @Override
    public void accept(Object client, Object completionSource) {
        RemoteService service = (RemoteService) ((RemoteClient) client).i();
        android.os.Parcel parcel = service.obtainParcel();
        parcel.writeStrongBinder(new RemoteCallbackStub((CompletionSource) completionSource, code));
        if (request != null) RemoteParcels.writeParcelable(parcel, request);
        service.transact(parcel, code);
    }
}
