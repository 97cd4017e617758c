// Stands in for CameraX's use-case types.
package B;

public enum g_2 {
    PREVIEW, IMAGE_CAPTURE, VIDEO_CAPTURE
}
