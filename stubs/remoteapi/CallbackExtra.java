// Stands in for the extra parcelable that Play services' cloud-messaging register callback carries: a Bundle.
package remoteapi;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class CallbackExtra implements Parcelable {
    public final Bundle extras;

    public CallbackExtra(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(extras);
    }

    public static final Creator<CallbackExtra> CREATOR = new Creator<CallbackExtra>() {
        @Override
        public CallbackExtra createFromParcel(Parcel parcel) {
            return new CallbackExtra(parcel.readBundle(CallbackExtra.class.getClassLoader()));
        }

        @Override
        public CallbackExtra[] newArray(int size) {
            return new CallbackExtra[size];
        }
    };
}
