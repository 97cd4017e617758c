// Stands in for the SafeParcel creator Play services generates for CredentialInformation: reads fields 1 to 5 by id.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.CredentialInformation;

public final class CredentialInformationCreator implements Parcelable.Creator<CredentialInformation> {
    public CredentialInformationCreator(int kind) {
    }

    static int size(Parcel in, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
    }

    public CredentialInformation createFromParcel(Parcel in) {
        // Neither the object header's id nor the field ends are checked here, unlike Play
        // services' SafeParcelReader, which throws a ParseException on a bad header or overrun.
        int end = size(in, in.readInt());
        end += in.dataPosition();
        String packageName = null;
        int[] ints = new int[6];
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int next = size(in, header);
            next += in.dataPosition();
            int id = header & 0xFFFF;
            if (id == 1) {
                packageName = in.readString();
            } else if (id >= 2 && id <= 5) {
                ints[id] = in.readInt();
            }
            in.setDataPosition(next);
        }
        return new CredentialInformation(packageName, ints[2], ints[3], ints[4], ints[5]);
    }

    public CredentialInformation[] newArray(int size) {
        return new CredentialInformation[size];
    }
}
