// Stand-in for CameraX's TakePictureManager: tracks incomplete requests and issues queued ones one at a time.
package app.future;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class CaptureRequestRegistry {
    public final List<CallbackCompleter> completers = new ArrayList<>();
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public Runnable pending;

    // Requests put back for another attempt, first in line (TakePictureManager.retryRequest).
    public final ArrayDeque<CaptureSession> retried = new ArrayDeque<>();

    public void retry(CaptureSession request) {
        retried.addFirst(request);
        process();
    }

    public void process() {
        if (pending == null && (pending = queue.poll()) != null) pending.run();
    }
}
