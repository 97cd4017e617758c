// Stands in for Play services' GoogleApiAvailability: answers available (0) unless a test clears `available` (then 1, SERVICE_MISSING).
package g2;

import android.content.Context;

public final class d_2 {
    public static final d_2 e = new d_2();
    public static boolean available = true;

    public int c(Context context, int minVersion) {
        return available ? 0 : 1;
    }
}
