// Stands in for AppCompat's AppCompatDelegateImpl fields the insets listener reads: context (n), action mode view (w),
// rects (e0, f0), sub-decor (C), status guard (E), J (overlay flag).
package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class AppCompatDelegateImpl {
    public Context n;
    public View w;
    public Rect e0;
    public Rect f0;
    public ViewGroup C;
    public View E;
    public boolean J;
}
