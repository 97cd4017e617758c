// Stands in for CameraX's VideoEncoderSession: b() ends a failed configuration.
package camerax;

public class VideoEncoderSession {
    public boolean terminated;

    public void b() {
        terminated = true;
    }
}
