// Stands in for CameraX's CameraUnavailableException.
package camerax;

public class CameraUnavailableException extends Exception {
}
