// Stands in for EmojiCompat's background font load (kind 18): no emoji font is bundled here, so the load fails.
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

public final class BackgroundFontLoad implements Runnable {
    public final MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public BackgroundFontLoad(Object loader, MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor, int kind) {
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
