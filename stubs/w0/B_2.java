// Stands in for AndroidX core's ViewCompat root-insets lookup.
package w0;

import android.view.View;
import android.view.WindowInsets;

public final class B_2 {
    public static e0_2 a(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new e0_2(insets);
    }
}
