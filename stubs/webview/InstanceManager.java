// Stand-in for the webview plugin's pigeon instance manager: the native instances Dart knows of.
package webview;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class InstanceManager {
    public final Set<Object> instances = Collections.newSetFromMap(new IdentityHashMap<>());

    public boolean d(Object instance) {
        return instances.contains(instance);
    }
}
