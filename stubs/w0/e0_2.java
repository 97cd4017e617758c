// Stands in for AndroidX core's WindowInsetsCompat over a platform WindowInsets.
package w0;

import android.view.View;
import android.view.WindowInsets;

public final class e0_2 {
    public final a0_2 a;

    public e0_2(WindowInsets insets) {
        a = new a0_2(insets);
    }

    public WindowInsets b() {
        return a.insets;
    }

    public static e0_2 c(WindowInsets insets, View view) {
        return new e0_2(insets);
    }
}
