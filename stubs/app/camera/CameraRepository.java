// Stand-in for CameraX's CameraRepository: the cameras still releasing, and the completer of deinit.
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.HashSet;
import java.util.Set;

public final class CameraRepository {
    public final Object lock = new Object();
    public final Set<Object> hosts = new HashSet<>();
    // The deinit completer (ChannelHandler type 1 attaches it); completed once no camera is left releasing.
    public Completer activeCamera;
    public Object cameraSource;
}
