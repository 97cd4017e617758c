/*
 * Local binder that the cloud messaging service calls back into. Transaction code 1 carries an
 * optional Status, a string and an optional CallbackExtra, which are passed with the
 * CompletionSource to StatusCallbacks.deliver. Other codes either go to Binder's own handling or
 * return false.
 */
package gcm.messaging;

import app.pdf.StatusCallbacks;

import tasks.CompletionSource;

import remoteapi.CallbackExtra;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class RegisterCallbackStub extends Binder implements IInterface {
    public final CompletionSource callback;

    public RegisterCallbackStub(CloudMessagingApi api, CompletionSource callback) {
        // The api argument is only null-checked, never stored.
        Objects.requireNonNull(api);
        // Registers this object under the callback descriptor, so queryLocalInterface in the same
        // process returns it.
        attachInterface(this, "com.google.android.gms.cloudmessaging.internal.IRegisterCallback");
        this.callback = callback;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215, the last user transaction code, are system transactions handled by
        // Binder; a code that Binder does not handle falls through and returns false.
        if (code > 16777215) {
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            // User codes must start with this interface's token; enforceInterface throws
            // SecurityException on a mismatch.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        if (code != 1) {
            return false;
        }
        Parcelable.Creator<Status> statusCreator = Status.CREATOR;
        // Reading the field makes sure ParcelUtil is initialized.
        int state = ParcelUtil.state;
        // Nullable parcelable layout: an int flag of 0 means null; otherwise the object follows.
        Status status = parcel.readInt() == 0 ? null : statusCreator.createFromParcel(parcel);
        String s = parcel.readString();
        Parcelable.Creator<CallbackExtra> extraCreator = CallbackExtra.CREATOR;
        CallbackExtra extra = parcel.readInt() != 0 ? extraCreator.createFromParcel(parcel) : null;
        int dataAvail = parcel.dataAvail();
        // Leftover bytes mean the sender and reader layouts disagree, so the call fails before any
        // result is delivered.
        if (dataAvail > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
        }
        StatusCallbacks.deliver(status, s, this.callback);
        return true;
    }
}
