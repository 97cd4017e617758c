/*
 * Provides one shared encoder instance. Class initialization also builds protobuf field
 * descriptors for tags 1 to 3, each with default integer encoding.
 */
package app.encoding;

import descriptors.DescriptorFactory;

import encoders.EncoderContext;
import encoders.ValueEncoder;

public final class ProtoEncoderC2 implements ValueEncoder {
    public static final ProtoEncoderC2 INSTANCE;

    static {
        // INSTANCE is assigned before the descriptors are built. The block runs once, when the
        // class is first initialized.
        ProtoEncoderC2 protoEncoderC2 = new ProtoEncoderC2();
        INSTANCE = protoEncoderC2;
        Class<Protobuf> protoClass = Protobuf.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        DescriptorFactory.create(DescriptorFactory.property(protoClass, new ProtobufTag(1, encoding)));
        Class<Protobuf> protoClass2 = Protobuf.class;
        IntEncoding encoding2 = IntEncoding.DEFAULT;
        DescriptorFactory.create(DescriptorFactory.property(protoClass2, new ProtobufTag(2, encoding2)));
        Class<Protobuf> protoClass3 = Protobuf.class;
        IntEncoding encoding3 = IntEncoding.DEFAULT;
        DescriptorFactory.create(DescriptorFactory.property(protoClass3, new ProtobufTag(3, encoding3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // encode never returns normally. A null value ends in the NullPointerException from throw
        // null, and any other value ends in ClassCastException.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
