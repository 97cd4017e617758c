// Stand-in for the plugin that owns the once-only result; j is its weak reference to the activity.
package t4;

import java.lang.ref.WeakReference;

public final class k_2 {
    public static WeakReference j;
}
