/*
 * The int chosen at construction selects the type that createFromParcel reads and that newArray
 * allocates. Kinds 1 and 2 walk a field-by-field body into a 16-slot array and then build the
 * object from it, with absent fields read as zero. The other kinds read fixed layouts in the order
 * their writers use.
 */
package parcels;

import activity.result.ActivityResult;
import activity.result.IntentSenderRequest;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import app.encoding.BoundsEntry;
import app.encoding.ParcelableOptionsA;
import app.encoding.ParcelableOptionsB;
import app.encoding.RegionEntry;

import util.ParcelWriter;

/**
 * Reads back, by kind: 1 ParcelableOptionsA and 2 ParcelableOptionsB (SafeParcels, fields by id),
 * 3 BoundsEntry, 4 RegionEntry, 17 ActivityResult, 18 IntentSenderRequest.
 */
public final class ParcelableCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel p) {
        switch (kind) {
            case 1:
            case 2: {
                // The slot index is the field id, so ids 0 to 15 are kept and larger ids are
                // skipped.
                Object[] f = new Object[16];
                // Returns the absolute position where the object's body ends, which bounds the
                // loop below.
                int end = ParcelWriter.readObjectHeader(p);
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    // The low 16 bits carry the field id; readSize turns the header into the
                    // field's length, and adding the current position gives the start of the next
                    // field.
                    int id = header & 0xFFFF;
                    int next = ParcelWriter.readSize(p, header);
                    next += p.dataPosition();
                    if (id < 16) {
                        // Kind 1 reads arrays at ids 9 and 13, ints at ids up to 2 and floats
                        // above that; kind 2 reads a float only at id 7 and ints elsewhere, so its
                        // ids 5 and 6 arrive as ints that are later tested against zero.
                        f[id] = kind == 1 && id == 9 ? p.createTypedArray(BoundsEntry.CREATOR)
                                : kind == 1 && id == 13 ? p.createTypedArray(RegionEntry.CREATOR)
                                : (kind == 1 ? id > 2 : id == 7) ? (Object) p.readFloat() : (Object) p.readInt();
                    }
                    // Jumping to the recorded end skips unknown or partly read fields, so one
                    // reader that reads too little or too much cannot shift the rest.
                    p.setDataPosition(next);
                }
                if (kind == 2) {
                    return (T) new ParcelableOptionsB(i(f[2]), i(f[3]), i(f[4]), i(f[5]) != 0, i(f[6]) != 0, fl(f[7]));
                }
                return (T) new ParcelableOptionsA(i(f[1]), i(f[2]), fl(f[3]), fl(f[4]), fl(f[5]), fl(f[6]), fl(f[7]), fl(f[8]),
                        fl(f[14]), (BoundsEntry[]) f[9], fl(f[10]), fl(f[11]), fl(f[12]), (RegionEntry[]) f[13], fl(f[15]));
            }
            case 3:
                return (T) new BoundsEntry(p.readInt(), p.readFloat(), p.readFloat());
            case 4:
                return (T) new RegionEntry(p.readInt(), p.createFloatArray());
            case 17: {
                int resultCode = p.readInt();
                // The result code comes first, then an int flag: 0 means no Intent was written,
                // and data stays null.
                return (T) new ActivityResult(p.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(p), resultCode);
            }
            // Every kind not matched above, 18 included, reads an IntentSenderRequest.
            default:
                return (T) new IntentSenderRequest(p.readParcelable(IntentSender.class.getClassLoader()),
                        p.readParcelable(Intent.class.getClassLoader()), p.readInt(), p.readInt());
        }
    }

    /**
     * A field that was absent is still null in the array and reads as 0; fl likewise gives 0f.
     */
    private static int i(Object value) {
        return value == null ? 0 : (Integer) value;
    }

    private static float fl(Object value) {
        return value == null ? 0f : (Float) value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        switch (kind) {
            case 1: return (T[]) new ParcelableOptionsA[size];
            case 2: return (T[]) new ParcelableOptionsB[size];
            case 3: return (T[]) new BoundsEntry[size];
            case 4: return (T[]) new RegionEntry[size];
            case 17: return (T[]) new ActivityResult[size];
            default: return (T[]) new IntentSenderRequest[size];
        }
    }
}
