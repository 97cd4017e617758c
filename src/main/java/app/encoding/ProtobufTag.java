/*
 * Implements the Protobuf annotation as a plain value object that pairs a field tag number with an
 * integer encoding. The encoder classes use it to attach tags 1, 2 and so on to their descriptors.
 */
package app.encoding;

public final class ProtobufTag implements Protobuf {

    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufTag(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final Class annotationType() {
        return Protobuf.class;
    }

    /**
     * Two tags are equal when both the tag number and the encoding match. The same object counts
     * as equal without comparing its fields.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Protobuf) {
                ProtobufTag protobufTag = (ProtobufTag) ((Protobuf) obj);
                return this.tag == protobufTag.tag && this.intEncoding.equals(protobufTag.intEncoding);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each part's hash is mixed with its own constant and the results are summed. Equal tag
        // numbers with equal encodings therefore hash alike, as equals requires.
        return (this.tag ^ 0xde0d66) + (this.intEncoding.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }
}
