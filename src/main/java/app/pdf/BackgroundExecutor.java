package app.pdf;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// The shared background executor (daemon threads, so it never keeps the process alive).
public final class BackgroundExecutor {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "background");
        t.setDaemon(true);
        return t;
    });

    public static Executor executor() {
        return EXECUTOR;
    }
}
