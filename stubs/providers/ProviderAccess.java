// Stand-in for AndroidX ViewModelProvider (get: one instance per owner and class) and BiometricManager
// (canAuthenticate answers status, 0 = BIOMETRIC_SUCCESS; a test may set it).
package providers;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ProviderAccess {
    private static final Map<Object, Map<Class<?>, Object>> stores = new WeakHashMap<>();
    public static int status;
    private final Object owner;

    public ProviderAccess(Object owner) {
        this.owner = owner;
    }

    public Object get(Class<?> type) {
        synchronized (stores) {
            Map<Class<?>, Object> store = stores.computeIfAbsent(owner, k -> new HashMap<>());
            return store.computeIfAbsent(type, k -> {
                try {
                    return k.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }

    public int canAuthenticate(int authenticators) {
        return status;
    }
}
