// Stands in for AndroidX core's WindowInsetsCompat.Impl: i() gives the system window insets.
package w0;

import android.view.WindowInsets;

public final class a0_2 {
    final WindowInsets insets;

    a0_2(WindowInsets insets) {
        this.insets = insets;
    }

    @SuppressWarnings("deprecation")
    public o0.c_2 i() {
        return o0.c_2.a(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
}
