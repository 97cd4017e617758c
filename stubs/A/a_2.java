// Stands in for CameraX's group-able feature: a() is its type.
package A;

public abstract class a_2 {
    public enum Type {
        DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, IMAGE_FORMAT
    }

    public abstract Type a();
}
