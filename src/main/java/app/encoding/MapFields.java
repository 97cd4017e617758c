package app.encoding;

import descriptors.DescriptorFactory;

/** The two fields of an encoded map entry: KEY is tag 1, VALUE tag 2. */
public final class MapFields {
    public static final DescriptorFactory KEY = DescriptorFactory.create(DescriptorFactory.property(Protobuf.class, new ProtobufTag(1, IntEncoding.DEFAULT)));
    public static final DescriptorFactory VALUE = DescriptorFactory.create(DescriptorFactory.property(Protobuf.class, new ProtobufTag(2, IntEncoding.DEFAULT)));
}
