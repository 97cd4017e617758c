// Stands in for a Kotlin/AndroidX bundle helper: null or no keys counts as empty.
package support;

import android.os.Bundle;

public final class BundleUtils {
    public static boolean isEmpty(Bundle bundle) {
        return bundle == null || bundle.isEmpty();
    }
}
