// Stands in for a Play services callback binder: the service's status and value complete the task source.
package gmsclient;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.pdf.StatusCallbacks;

import com.google.android.gms.common.api.Status;

import tasks.CompletionSource;

public final class RemoteCallbackStub extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";
    private final CompletionSource source;

    public RemoteCallbackStub(CompletionSource source, int kind) {
        attachInterface(this, DESCRIPTOR);
        this.source = source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Every transaction code is taken as the status callback and answered true, unlike a
        // generated Play services stub, which dispatches by code.
        data.enforceInterface(DESCRIPTOR);
        Status status = Status.CREATOR.createFromParcel(data);
        StatusCallbacks.deliver(status, data.readValue(getClass().getClassLoader()), source);
        return true;
    }
}
