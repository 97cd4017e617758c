// Stands in for Play services' GmsClient: turns the connected service binder into the service interface.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ClientConfig;

import feature.Feature;

import remoteapi.ConnectionFailureListener;
import remoteapi.ConnectionListener;

public abstract class GmsClient {
    /** The service binder, set by whoever connects the client (the host). */
    public IBinder binder;
    private IInterface service;

    public GmsClient(Context context, Looper looper, int serviceId, ClientConfig config,
               ConnectionListener connectionListener, ConnectionFailureListener failureListener, int flags) {
    }

    /** Minimum Play services version. */
    public abstract int a();

    /** Features the client asks for. */
    public abstract Feature[] f();

    /** Service interface descriptor. */
    public abstract String j();

    /** Action that starts the service. */
    public abstract String k();

    /** Whether the client uses telemetry. */
    public abstract boolean o();

    /** Makes the service interface from its binder. */
    public abstract IInterface c(IBinder binder);

    /** The service interface; throws until a binder is there. */
    public IInterface i() {
        if (binder == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        if (service == null) {
            service = c(binder);
        }
        return service;
    }
}
