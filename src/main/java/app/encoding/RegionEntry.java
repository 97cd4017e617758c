/*
 * A typed outline that writes an int and then a length-prefixed float array; ParcelableCreator
 * kind 4 reads them back with createFloatArray in the same order, so the writer and the reader
 * must change together.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelableCreator;

/** A typed outline (x, y pairs), written inside ParcelableOptionsA's field 13. */
public final class RegionEntry implements Parcelable {
    public static final Parcelable.Creator<RegionEntry> CREATOR = new ParcelableCreator(4);
    public final int type;
    public final float[] points;

    public RegionEntry(int type, float[] points) {
        this.type = type;
        this.points = points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
        parcel.writeFloatArray(points);
    }
}
