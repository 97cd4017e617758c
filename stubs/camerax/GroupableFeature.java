// Stands in for CameraX's group-able feature: a() is its type.
package camerax;

public abstract class GroupableFeature {
    public enum Type {
        DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, IMAGE_FORMAT
    }

    public abstract Type a();
}
