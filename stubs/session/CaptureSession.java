// Stand-in for Camera2 CaptureSession: its lock, surfaces, close listener and the registry (a StateHolder) it belongs to.
package session;

import java.util.List;

public class CaptureSession {
    public interface CloseListener {
        void onClosed();
    }

    public final Object lock = new Object();
    public List surfaces;
    public CloseListener closeListener;
    public StateHolder registry;
}
