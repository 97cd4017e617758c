// Stand-in for CameraX's DeferrableSurface: its termination future, counts and state.
package app.camera;

import android.util.Log;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds surface state in bare fields; its one method only logs counts.
 */
public class SurfaceHandle {
    public static final AtomicInteger openCount = new AtomicInteger();
    public static final AtomicInteger terminationCount = new AtomicInteger();
    public final Object lock = new Object();
    public final CompletableFuture<Object> terminationFuture = new CompletableFuture<>();
    public boolean closed;
    public int useCount;

    public void logTermination(int total, String message, int used) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + ")");
    }
}
