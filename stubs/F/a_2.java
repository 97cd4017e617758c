// Stands in for EmojiCompat's background font load (kind 18): no emoji font is bundled here, so the load fails.
package F;

import java.util.concurrent.ThreadPoolExecutor;

public final class a_2 implements Runnable {
    public final J2.R6 callback;
    public final ThreadPoolExecutor executor;

    public a_2(Object loader, J2.R6 callback, ThreadPoolExecutor executor, int kind) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            callback.onFailed(new IllegalStateException("EmojiCompat font not available"));
        } finally {
            executor.shutdown();
        }
    }
}
