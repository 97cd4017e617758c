/*
 * Carries a fixed set of numeric display options and writes them into an Android Parcel as one
 * object made of numbered fields. There are two integers, eleven floats and two typed arrays. The
 * field numbers written here, not the declaration order, are what a reader through CREATOR must
 * match.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelableCreator;

public final class ParcelableOptionsA extends parcelable.AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableOptionsA> CREATOR = new ParcelableCreator(1);
    public final int majorValue;
    public final int minorValue;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;
    public final float alpha;
    public final float pivotX;
    public final float pivotY;
    public final float zIndex;
    public final BoundsEntry[] bounds;
    public final float tilt;
    public final float bearing;
    public final float elevation;
    public final RegionEntry[] regions;
    public final float extent;

    /**
     * Stores every argument as given. The two arrays are kept by reference, so later changes to
     * them show up in what writeToParcel writes.
     */
    public ParcelableOptionsA(
            int majorValue,
            int minorValue,
            float scaleX,
            float scaleY,
            float rotation,
            float alpha,
            float pivotX,
            float pivotY,
            float zIndex,
            BoundsEntry[] bounds,
            float tilt,
            float bearing,
            float elevation,
            RegionEntry[] regions,
            float extent) {
        this.majorValue = majorValue;
        this.minorValue = minorValue;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        this.alpha = alpha;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.zIndex = zIndex;
        this.bounds = bounds;
        this.tilt = tilt;
        this.bearing = bearing;
        this.elevation = elevation;
        this.regions = regions;
        this.extent = extent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the enclosing object. The returned handle must reach finishObjectHeader after the
        // last field, so every field write has to sit between the two calls.
        int header = util.ParcelWriter.beginObjectHeader(parcel, 20293);
        int majorValue = this.majorValue;
        // Each scalar field gets a header with its field number and 4, which matches the four
        // bytes that writeInt or writeFloat then appends. The numbers run from 1 to 15 and none
        // repeats.
        util.ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(majorValue);
        int minorValue = this.minorValue;
        util.ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(minorValue);
        float scaleX = this.scaleX;
        util.ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeFloat(scaleX);
        float scaleY = this.scaleY;
        util.ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeFloat(scaleY);
        float rotation = this.rotation;
        util.ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeFloat(rotation);
        float alpha = this.alpha;
        util.ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeFloat(alpha);
        float pivotX = this.pivotX;
        util.ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeFloat(pivotX);
        float pivotY = this.pivotY;
        util.ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeFloat(pivotY);
        // Field 9 is the bounds array. It is written as a typed array with the caller's flags
        // instead of a fixed four-byte header.
        util.ParcelWriter.writeTypedArray(parcel, 9, this.bounds, flags);
        float tilt = this.tilt;
        util.ParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeFloat(tilt);
        float bearing = this.bearing;
        util.ParcelWriter.writeHeader(parcel, 11, 4);
        parcel.writeFloat(bearing);
        float elevation = this.elevation;
        util.ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeFloat(elevation);
        util.ParcelWriter.writeTypedArray(parcel, 13, this.regions, flags);
        // zIndex goes out as field 14, after regions, even though the constructor takes it ninth.
        float zIndex = this.zIndex;
        util.ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeFloat(zIndex);
        float extent = this.extent;
        util.ParcelWriter.writeHeader(parcel, 15, 4);
        parcel.writeFloat(extent);
        // Closes the object opened at the start, using its handle.
        util.ParcelWriter.finishObjectHeader(parcel, header);
    }
}
