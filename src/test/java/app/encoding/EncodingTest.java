/*
 * Round-trips parcelable option objects and a credential record through an Android Parcel under
 * Robolectric, then checks the map-entry encoder and the equality, hashing and string forms of
 * small value types. The parcel test shares roundTrip. It checks the header the writer puts first,
 * appends a sentinel int, and reads the object back, so each creator must consume exactly the
 * bytes its writer produced. The other two tests hold no shared state.
 */
package app.encoding;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;
import app.event.Encoding;
import app.event.Event;
import app.event.Priority;
import app.event.ProductData;
import com.google.android.gms.identitycredentials.CredentialInformation;
import descriptors.DescriptorFactory;
import encoders.EncodingException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncodingTest {
    /**
     * Writes the value, rewinds, and checks the two header ints before handing the same parcel to
     * the creator, which must start again from position 0.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        value.writeToParcel(p, 0);
        p.setDataPosition(0);
        assertEquals(0xFFFF0000 | 20293, p.readInt());
        // The length word counts only the bytes after the two 4-byte header ints, so a 40-byte
        // payload gives a dataSize of 48.
        assertEquals(p.dataSize() - 8, p.readInt());
        p.setDataPosition(p.dataSize());
        p.writeInt(99); // a later value in the same parcel must stay unread
        p.setDataPosition(0);
        T back = creator.createFromParcel(p);
        // Reading 99 here proves the creator stopped exactly at the end of its own block, neither
        // short of it nor past it.
        assertEquals(99, p.readInt());
        return back;
    }

    @Test
    public void safeParcelsReadBackByTheirIds() {
        ParcelableOptionsA a = roundTrip(new ParcelableOptionsA(1, 2, 3, 4, 5, 6, 7, 8, 9,
                new BoundsEntry[] {new BoundsEntry(1, .5f, 1.5f)}, 10, 11, 12,
                new RegionEntry[] {new RegionEntry(2, new float[] {0, 1})}, 15), ParcelableOptionsA.CREATOR);
        // The scalar arguments sit on either side of the two array arguments, so the expected list
        // runs 1 to 9, 10 to 12, then 15; delta 0 demands exact float equality.
        assertArrayEquals(new float[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15}, new float[] {a.majorValue, a.minorValue,
                a.scaleX, a.scaleY, a.rotation, a.alpha, a.pivotX, a.pivotY, a.zIndex, a.tilt, a.bearing, a.elevation, a.extent}, 0);
        assertEquals(1.5f, a.bounds[0].y, 0);
        assertArrayEquals(new float[] {0, 1}, a.regions[0].points, 0);
        // A null array argument must come back as null rather than as an empty array.
        assertNull(roundTrip(new ParcelableOptionsA(1, 2, 3, 4, 5, 6, 7, 8, 9, null, 10, 11, 12, null, 15),
                ParcelableOptionsA.CREATOR).bounds);

        ParcelableOptionsB b = roundTrip(new ParcelableOptionsB(2, 3, 4, true, false, 7.5f), ParcelableOptionsB.CREATOR);
        assertEquals("2 3 4 true false 7.5", b.majorValue + " " + b.minorValue + " " + b.level + " " + b.visible
                + " " + b.enabled + " " + b.weight);

        CredentialInformation c = roundTrip(new CredentialInformation("pkg", 2, 3, 4, 5), CredentialInformation.CREATOR);
        // Joining the fields into one string lets a single assertion check all five fields in
        // order.
        assertEquals("pkg 2 3 4 5", c.j + " " + c.k + " " + c.l + " " + c.m + " " + c.n);
        assertNull(roundTrip(new CredentialInformation(null, 2, 3, 4, 5), CredentialInformation.CREATOR).j);
    }

    @Test
    public void mapEntryEncoderKinds() throws Exception {
        Map<DescriptorFactory, Object> fields = new HashMap<>();
        // The context lambda records each descriptor with its value instead of writing bytes, so
        // the test sees which field each part of the entry goes to.
        MapEntryEncoder.ENTRY_ENCODER.encode(new AbstractMap.SimpleEntry<>("k", 7), (encoders.EncoderContext) (f, v) -> {
            fields.put(f, v);
            return null;
        });
        assertEquals(Map.of(MapFields.KEY, "k", MapFields.VALUE, 7), fields);
        assertEquals(new ProtobufTag(1, IntEncoding.DEFAULT), MapFields.KEY.properties.get(Protobuf.class));
        // The message names the runtime class of the value, here java.lang.String.
        EncodingException e = assertThrows(EncodingException.class, () -> MapEntryEncoder.MISSING_ENCODER.encode("v", null));
        assertEquals("Couldn't find encoder for type java.lang.String", e.getMessage());
    }

    @Test
    public void valuesCompareByTheirFields() {
        ProtobufTag tag = new ProtobufTag(3, IntEncoding.SIGNED);
        assertEquals(tag, new ProtobufTag(3, IntEncoding.SIGNED));
        assertNotEquals(tag, new ProtobufTag(3, IntEncoding.FIXED));
        // java.lang.annotation.Annotation's rule: sum of (127 * name.hashCode()) ^ value.hashCode()
        assertEquals((127 * "tag".hashCode() ^ 3) + (127 * "intEncoding".hashCode() ^ IntEncoding.SIGNED.hashCode()), tag.hashCode());
        // The members are concatenated with no separator between them.
        assertEquals("@com.google.firebase.encoders.proto.Protobuf(tag=3intEncoding=SIGNED)", tag.toString());

        Event e = new Event("p", Priority.HIGHEST, null);
        assertEquals(e, new Event("p", Priority.HIGHEST, null));
        assertEquals(e.hashCode(), new Event("p", Priority.HIGHEST, null).hashCode());
        // Equality includes the third constructor argument.
        assertNotEquals(e, new Event("p", Priority.HIGHEST, new ProductData(1)));
        // Event.create("p") is not equal to the explicit HIGHEST/null event, so at least one of
        // its fields differs.
        assertNotEquals(e, Event.create("p"));
        assertEquals(new Encoding("json"), new Encoding("json"));
        assertEquals("Encoding{name=\"json\"}", new Encoding("json").toString());
    }
}
