// Stand-in for Flutter's MessageCodec: no codec runs here, values pass as they are.
package io.flutter.plugin.common;

public interface MessageCodec {
}
