/*
 * GmsClient subclass that supplies the cloud messaging service interface descriptor, the action
 * string used to start the service and a feature set. It converts the service binder into a
 * CloudMessagingServiceProxy. Every override returns a constant except c, which depends on the
 * binder.
 */
package gcm.messaging;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apifeatures.FeatureSets;

import api.ClientConfig;

import feature.Feature;

import remoteapi.ConnectionFailureListener;
import remoteapi.ConnectionListener;
import com.google.android.gms.common.internal.GmsClient;

public final class CloudMessagingClient extends GmsClient {
    public CloudMessagingClient(Context context, Looper looper, int serviceId, ClientConfig config,
                                ConnectionListener connectionListener,
                                ConnectionFailureListener failureListener, int flags) {
        super(context, looper, serviceId, config, connectionListener, failureListener, flags);
    }

    @Override
    public final int a() {
        return 261200000;
    }

    @Override
    public final Feature[] f() {
        // The feature array is shared static data from FeatureSets, not a copy made per client.
        return FeatureSets.cloudMessaging;
    }

    @Override
    public final String j() {
        // Must match the descriptor passed to queryLocalInterface in c, so both strings have to
        // change together.
        return "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService";
    }

    @Override
    public final String k() {
        return "com.google.android.gms.cloudmessaging.service.START";
    }

    @Override
    public final boolean o() {
        return true;
    }

    @Override
    public final IInterface c(IBinder iBinder) {
        // A missing binder yields no interface rather than an exception.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns an object only when a same-process binder registered this
        // descriptor through attachInterface; for a remote binder it returns null.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(
                "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
        // An existing proxy is reused; otherwise the raw binder is wrapped in a new proxy.
        return queryLocalInterface instanceof CloudMessagingServiceProxy
                ? (CloudMessagingServiceProxy) queryLocalInterface
                : new CloudMessagingServiceProxy(iBinder);
    }
}
