// Stands in for AndroidX core's ViewCompat (its per-view map).
package w0;

import java.util.WeakHashMap;

public final class H_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
