/*
 * A typed point that writes itself to a Parcel as one int and then two floats; ParcelableCreator
 * kind 3 reads those three values back in that same order, so the writer and the reader must
 * change together.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelableCreator;

/** A typed point, written inside ParcelableOptionsA's field 9. */
public final class BoundsEntry implements Parcelable {
    public static final Parcelable.Creator<BoundsEntry> CREATOR = new ParcelableCreator(3);
    public final int type;
    public final float x;
    public final float y;

    public BoundsEntry(int type, float x, float y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
        parcel.writeFloat(x);
        parcel.writeFloat(y);
    }
}
