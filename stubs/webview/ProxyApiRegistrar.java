// Stand-in for the webview plugin's pigeon proxy-API registrar: the messenger (k) and the instance
// manager (l) that its calls to Dart go through.
package webview;

import io.flutter.plugin.common.BinaryMessenger;

import io.flutter.plugin.common.MessageCodec;

public final class ProxyApiRegistrar {
    public final Object k;
    public final Object l;

    public ProxyApiRegistrar(BinaryMessenger k, InstanceManager l) {
        this.k = k;
        this.l = l;
    }

    /** The codec of its channels: none, values pass as they are. */
    public MessageCodec i() {
        return null;
    }
}
