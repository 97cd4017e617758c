// Stand-in for the webview plugin's pigeon proxy-API registrar: the messenger (k) and the instance
// manager (l) that its calls to Dart go through.
package C4;

import io.flutter.plugin.common.BinaryMessenger;

import G4.m_2;
import L4.C_2;

public final class a_2 {
    public final Object k;
    public final Object l;

    public a_2(BinaryMessenger k, C_2 l) {
        this.k = k;
        this.l = l;
    }

    /** The codec of its channels: none, values pass as they are. */
    public m_2 i() {
        return null;
    }
}
