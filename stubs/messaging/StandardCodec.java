// Stand-in for Flutter's StandardMethodCodec: values pass as they are, so it is only a marker.
package messaging;

public final class StandardCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();
}
