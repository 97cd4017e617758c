// Stands in for AndroidX core's OnApplyWindowInsetsListener.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat y(View view, WindowInsetsCompat insets);
}
