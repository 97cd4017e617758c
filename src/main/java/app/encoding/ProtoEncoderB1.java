/*
 * Provides one shared encoder instance whose class initialization builds protobuf field
 * descriptors for tags 1 and 2, both with default integer encoding.
 */
package app.encoding;

import descriptors.DescriptorFactory;

import encoders.EncoderContext;
import encoders.ValueEncoder;

public final class ProtoEncoderB1 implements ValueEncoder {
    public static final ProtoEncoderB1 INSTANCE;

    static {
        ProtoEncoderB1 protoEncoderB1 = new ProtoEncoderB1();
        INSTANCE = protoEncoderB1;
        Class<Protobuf> protoClass = Protobuf.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        DescriptorFactory.create(DescriptorFactory.property(protoClass, new ProtobufTag(1, encoding)));
        Class<Protobuf> protoClass2 = Protobuf.class;
        IntEncoding encoding2 = IntEncoding.DEFAULT;
        DescriptorFactory.create(DescriptorFactory.property(protoClass2, new ProtobufTag(2, encoding2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // No call completes. A null value raises NullPointerException through throw null, and a
        // non-null value raises ClassCastException.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
