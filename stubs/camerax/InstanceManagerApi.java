// Stand-in for the camera_android_camerax pigeon InstanceManager API: its registrar's instance
// manager keeps instances by identifier, and release drops one.
package camerax;

import java.util.HashMap;
import java.util.Map;

public final class InstanceManagerApi {
    public final Registrar registrar = new Registrar();

    public static final class Registrar {
        public final InstanceManager instanceManager = new InstanceManager();
    }

    public static final class InstanceManager {
        public final Map<Long, Object> instances = new HashMap<>();

        public Object release(long identifier, ReleaseCallback listener) {
            return instances.remove(identifier);
        }
    }
}
