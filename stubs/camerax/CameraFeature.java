// Stands in for CameraX's camera feature (a feature of a feature group).
package camerax;

public abstract class CameraFeature {
}
