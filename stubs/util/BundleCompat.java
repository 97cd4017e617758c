// Stands in for androidx.core.os.BundleCompat.getParcelable.
package util;

import android.os.Build;
import android.os.Bundle;

public final class BundleCompat {
    public static Object getParcelable(Bundle bundle, String key, Class cls) {
        return Build.VERSION.SDK_INT >= 33 ? bundle.getParcelable(key, cls) : bundle.getParcelable(key);
    }
}
