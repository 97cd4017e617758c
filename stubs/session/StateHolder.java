// Stand-in for a plain holder of six values: the face detector options builder, or the capture
// session registry (second = its lock, third = open sessions, fifth = closing sessions).
package session;

import java.util.Collection;

public class StateHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    public void onSessionClosed(CaptureSession session) {
        synchronized (second) {
            ((Collection) third).remove(session);
        }
    }
}
