// Stand-in for CameraX's Threads.checkMainThread: capture outcomes are handled on the main thread only.
package app.pdf;

import android.os.Looper;

public final class Tracing {
    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Not in application's main thread");
    }
}
