/*
 * Serializes one string and four ints in a tagged Parcel layout. Each field is written with a
 * numbered header, all inside an object header that is opened before them and closed after them,
 * and the CREATOR rebuilds instances from that layout.
 */
package com.google.android.gms.identitycredentials;

import util.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

import creators.CredentialInformationCreator;

import parcelable.AbstractSafeParcelable;

public final class CredentialInformation extends AbstractSafeParcelable implements ReflectedParcelable {

    public static final Parcelable.Creator<CredentialInformation> CREATOR = new CredentialInformationCreator(8);

    public final String j;
    public final int k;
    public final int l;
    public final int m;
    public final int n;

    /**
     * The packageName argument is stored as j, and the four int arguments map in order to k, l, m
     * and n, which are written as fields 2 to 5.
     */
    public CredentialInformation(String packageName, int field2, int field3, int field4, int field5) {
        this.j = packageName;
        this.k = field2;
        this.l = field3;
        this.m = field4;
        this.n = field5;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.j);
        // Each int is preceded by a header carrying its field number and the value 4, then written
        // with a plain writeInt.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.k);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.l);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.m);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.n);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
