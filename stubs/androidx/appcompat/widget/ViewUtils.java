// Stands in for AppCompat's ViewUtils: View.computeFitSystemWindows found by reflection, or null.
package androidx.appcompat.widget;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Method;

public final class ViewUtils {
    public static final Method a = find();

    private static Method find() {
        try {
            Method method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            method.setAccessible(true);
            return method;
        } catch (Exception e) {
            return null;
        }
    }
}
