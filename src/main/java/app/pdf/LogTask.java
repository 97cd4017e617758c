package app.pdf;

import com.google.android.gms.internal.mlkit_vision_face_bundled.z7;

// Sends one face-detection log event, with the library version, through its logger (kind 4).
public final class LogTask implements Runnable {
    private final z7 logger;
    private final Object event;
    private final Object eventName;
    private final String version;

    public LogTask(z7 logger, Object event, Object eventName, String version, int kind) {
        this.logger = logger;
        this.event = event;
        this.eventName = eventName;
        this.version = version;
    }

    @Override
    public void run() {
        logger.log(event, eventName, version);
    }
}
