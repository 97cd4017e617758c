// Stands in for AndroidX core's WindowInsetsCompat.Builder: d sets the system window insets, b builds.
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

public class WindowInsetsCompatBuilder {
    private final WindowInsets.Builder builder;

    public WindowInsetsCompatBuilder(WindowInsetsCompat insets) {
        builder = new WindowInsets.Builder(insets.b());
    }

    @SuppressWarnings("deprecation")
    public void d(androidx.core.graphics.Insets insets) {
        builder.setSystemWindowInsets(Insets.of(insets.a, insets.b, insets.c, insets.d));
    }

    public WindowInsetsCompat b() {
        return new WindowInsetsCompat(builder.build());
    }
}
