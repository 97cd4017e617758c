// Stands in for a Play services GmsClient, here connected to the in-memory Block Store service.
package gmsclient;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ClientConfig;

import com.google.android.gms.auth.blockstore.BlockstoreService;

import feature.Feature;
import com.google.android.gms.common.internal.GmsClient;

public final class RemoteClient extends GmsClient {
    public RemoteClient(Context context) {
        super(context, Looper.getMainLooper(), 258, new ClientConfig(), null, null, 0);
        // No service is bound here: the in-memory service's binder is set directly, unlike a real
        // GmsClient, which binds through its start action.
        binder = BlockstoreService.INSTANCE;
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public Feature[] f() {
        return new Feature[0];
    }

    @Override
    public String j() {
        return BlockstoreService.DESCRIPTOR;
    }

    @Override
    public String k() {
        return "com.google.android.gms.auth.blockstore.service.START";
    }

    @Override
    public boolean o() {
        return false;
    }

    @Override
    public IInterface c(IBinder binder) {
        return new RemoteService(binder, j());
    }
}
