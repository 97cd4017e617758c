/*
 * Provides one shared encoder instance. Class initialization also builds protobuf field
 * descriptors for tags 1 to 4, each with default integer encoding.
 */
package app.encoding;

import descriptors.DescriptorFactory;

import encoders.EncoderContext;
import encoders.ValueEncoder;

public final class ProtoEncoderC1 implements ValueEncoder {
    public static final ProtoEncoderC1 INSTANCE;

    static {
        // INSTANCE is assigned first, then the four descriptors are built in tag order, once per
        // class initialization.
        ProtoEncoderC1 protoEncoderC1 = new ProtoEncoderC1();
        INSTANCE = protoEncoderC1;
        Class<Protobuf> protoClass = Protobuf.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        DescriptorFactory.create(DescriptorFactory.property(protoClass, new ProtobufTag(1, encoding)));
        Class<Protobuf> protoClass2 = Protobuf.class;
        IntEncoding encoding2 = IntEncoding.DEFAULT;
        DescriptorFactory.create(DescriptorFactory.property(protoClass2, new ProtobufTag(2, encoding2)));
        Class<Protobuf> protoClass3 = Protobuf.class;
        IntEncoding encoding3 = IntEncoding.DEFAULT;
        DescriptorFactory.create(DescriptorFactory.property(protoClass3, new ProtobufTag(3, encoding3)));
        Class<Protobuf> protoClass4 = Protobuf.class;
        IntEncoding encoding4 = IntEncoding.DEFAULT;
        DescriptorFactory.create(DescriptorFactory.property(protoClass4, new ProtobufTag(4, encoding4)));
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
