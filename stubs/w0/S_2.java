// Stands in for AndroidX core's WindowInsetsCompat.Builder: d sets the system window insets, b builds.
package w0;

import android.graphics.Insets;
import android.view.WindowInsets;

public class S_2 {
    private final WindowInsets.Builder builder;

    public S_2(e0_2 insets) {
        builder = new WindowInsets.Builder(insets.b());
    }

    @SuppressWarnings("deprecation")
    public void d(o0.c_2 insets) {
        builder.setSystemWindowInsets(Insets.of(insets.a, insets.b, insets.c, insets.d));
    }

    public e0_2 b() {
        return new e0_2(builder.build());
    }
}
