// Stands in for CameraX's Preview use case.
package z;

public class p0_2 extends E0_2 {
}
