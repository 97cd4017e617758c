/*
 * Client-side wrapper around the cloud messaging service binder. transact sends a caller-built
 * parcel with the given code, waits for the reply and rethrows any exception the service wrote
 * into it.
 */
package gcm.messaging;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class CloudMessagingServiceProxy implements IInterface {
    public final IBinder remote;

    public CloudMessagingServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Takes ownership of parcel: it is recycled here even on failure, so the caller must not reuse
     * it afterwards.
     */
    public final void transact(Parcel parcel, int code) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                // Flags 0 makes a blocking call that waits for the reply parcel.
                this.remote.transact(code, parcel, obtain, 0);
                // Rethrows an exception the remote side recorded in the reply, if there is one.
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            // Any Throwable, including RemoteException, is rethrown unchanged and unchecked.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
