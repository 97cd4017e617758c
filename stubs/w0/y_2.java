// Stands in for AndroidX core's ViewCompat insets dispatch.
package w0;

import android.view.View;
import android.view.WindowInsets;

public final class y_2 {
    public static WindowInsets b(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
