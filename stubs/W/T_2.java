// Stands in for CameraX's VideoEncoderSession: b() ends a failed configuration.
package W;

public class T_2 {
    public boolean terminated;

    public void b() {
        terminated = true;
    }
}
