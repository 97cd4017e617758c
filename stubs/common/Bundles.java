// Stand-in for AndroidX core's BundleCompat.getParcelable.
package common;

import android.os.Bundle;

public final class Bundles {
    @SuppressWarnings({"deprecation", "unchecked"})
    public static <T> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
        Object value = bundle.getParcelable(key);
        return clazz.isInstance(value) ? (T) value : null;
    }
}
