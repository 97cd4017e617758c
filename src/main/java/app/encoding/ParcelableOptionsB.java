/*
 * Carries three integers, two flags and a weight. It writes them into an Android Parcel as one
 * object of numbered fields, using the same header calls as the other option parcelable.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelableCreator;

public final class ParcelableOptionsB extends parcelable.AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableOptionsB> CREATOR = new ParcelableCreator(2);
    public final int majorValue;
    public final int minorValue;
    public final int level;
    public final boolean visible;
    public final boolean enabled;
    public final float weight;

    public ParcelableOptionsB(int majorValue, int minorValue, int level, boolean visible, boolean enabled, float weight) {
        this.majorValue = majorValue;
        this.minorValue = minorValue;
        this.level = level;
        this.visible = visible;
        this.enabled = enabled;
        this.weight = weight;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field write must fall between this call and finishObjectHeader, which takes the
        // returned handle.
        int header = util.ParcelWriter.beginObjectHeader(parcel, 20293);
        int majorValue = this.majorValue;
        // Field numbering starts at 2 here, so majorValue is field 2 and the weight is field 7.
        util.ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(majorValue);
        int minorValue = this.minorValue;
        util.ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(minorValue);
        int level = this.level;
        util.ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(level);
        boolean visible = this.visible;
        // Booleans are written as an int, 1 for true and 0 for false, under the same four-byte
        // header as the integers.
        util.ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(visible ? 1 : 0);
        boolean enabled = this.enabled;
        util.ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(enabled ? 1 : 0);
        float weight = this.weight;
        util.ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeFloat(weight);
        util.ParcelWriter.finishObjectHeader(parcel, header);
    }
}
