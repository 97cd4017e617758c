// Stands in for Flutter's RestorationChannel state: a = waiting for data, b = data received, c = engine asked,
// d = the data, f_3 = a pending get; packageData(data) is the reply map.
package io.flutter.embedding.engine.systemchannels;

import java.util.HashMap;
import java.util.Map;

public final class RestorationChannel {
    public boolean a;
    public boolean b;
    public boolean c;
    public Object d;
    public io.flutter.plugin.common.MethodChannel.Result f_3;

    public static Map packageData(byte[] data) {
        Map reply = new HashMap();
        reply.put("enabled", Boolean.TRUE);
        reply.put("data", data);
        return reply;
    }
}
