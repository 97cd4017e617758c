// Stands in for AndroidX core's WindowInsetsCompat over a platform WindowInsets.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsCompat {
    public final WindowInsetsCompatImpl a;

    public WindowInsetsCompat(WindowInsets insets) {
        a = new WindowInsetsCompatImpl(insets);
    }

    public WindowInsets b() {
        return a.insets;
    }

    /**
     * The view is ignored; AndroidX copies an attached view's root insets.
     */
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        return new WindowInsetsCompat(insets);
    }
}
