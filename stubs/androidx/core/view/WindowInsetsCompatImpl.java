// Stands in for AndroidX core's WindowInsetsCompat.Impl: i() gives the system window insets.
package androidx.core.view;

import android.view.WindowInsets;
import androidx.core.graphics.Insets;

public final class WindowInsetsCompatImpl {
    final WindowInsets insets;

    WindowInsetsCompatImpl(WindowInsets insets) {
        this.insets = insets;
    }

    @SuppressWarnings("deprecation")
    public Insets i() {
        return Insets.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
}
