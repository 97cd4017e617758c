// Stands in for Flutter's RestorationChannel state: the restoration data, the flags on it, a pending get;
// packageData(data) is the reply map.
package io.flutter.embedding.engine.systemchannels;

import java.util.HashMap;
import java.util.Map;

public final class RestorationChannel {
    public boolean waitingForRestorationData;
    public boolean engineHasProvidedData;
    public boolean frameworkHasRequestedData;
    public byte[] restorationData;
    public io.flutter.plugin.common.MethodChannel.Result pendingFrameworkRestorationChannelRequest;

    public static Map packageData(byte[] data) {
        Map reply = new HashMap();
        reply.put("enabled", Boolean.TRUE);
        reply.put("data", data);
        return reply;
    }
}
