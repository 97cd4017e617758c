// Stand-in for the CameraX futures callback listener: the done future whose value goes to the callback.
package app.camera;

import java.util.concurrent.Future;

public final class FutureHolder {
    public final Future<?> future;

    public FutureHolder(Future<?> future) {
        this.future = future;
    }
}
