// Stands in for AndroidX core's OnApplyWindowInsetsListener.
package w0;

import android.view.View;

public interface n_2 {
    e0_2 y(View view, e0_2 insets);
}
