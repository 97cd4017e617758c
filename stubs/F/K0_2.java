// Stands in for CameraX's camera feature (a feature of a feature group).
package F;

public abstract class K0_2 {
}
