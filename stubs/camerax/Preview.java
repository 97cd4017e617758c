// Stands in for CameraX's Preview use case.
package camerax;

public class Preview extends UseCase {
}
