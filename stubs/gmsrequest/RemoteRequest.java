// Stands in for Play services' Block Store requests (retrieve, delete, store): keys, the all/backup flag, bytes.
package gmsrequest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RemoteRequest implements Parcelable {
    public final List<String> keys;
    public final boolean flag;
    public final byte[] bytes;

    public RemoteRequest(List<String> keys, boolean all) {
        this(keys, all, (byte[]) null);
    }

    public RemoteRequest(String key, boolean shouldBackup, byte[] bytes) {
        this(Collections.singletonList(key), shouldBackup, bytes);
    }

    private RemoteRequest(List<String> keys, boolean flag, byte[] bytes) {
        this.keys = new ArrayList<>(keys);
        this.flag = flag;
        this.bytes = bytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written plainly in order, unlike Play services' SafeParcelable requests, which
     * frame each field with an id and size header.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(keys);
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeByteArray(bytes);
    }

    public static final Creator<RemoteRequest> CREATOR = new Creator<RemoteRequest>() {
        @Override
        public RemoteRequest createFromParcel(Parcel parcel) {
            return new RemoteRequest(parcel.createStringArrayList(), parcel.readInt() != 0, parcel.createByteArray());
        }

        @Override
        public RemoteRequest[] newArray(int size) {
            return new RemoteRequest[size];
        }
    };
}
