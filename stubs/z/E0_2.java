// Stands in for CameraX's UseCase.
package z;

public class E0_2 {
    public boolean isVideoCapture;
}
