// Stands in for CameraX's UseCase.
package camerax;

public class UseCase {
    public boolean isVideoCapture;
}
