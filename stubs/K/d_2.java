// Stands in for CameraX's CameraUnavailableException.
package K;

public class d_2 extends Exception {
}
