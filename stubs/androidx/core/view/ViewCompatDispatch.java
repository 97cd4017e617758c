// Stands in for AndroidX core's ViewCompat insets dispatch.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

public final class ViewCompatDispatch {
    public static WindowInsets b(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
