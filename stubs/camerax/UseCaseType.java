// Stands in for CameraX's use-case types.
package camerax;

public enum UseCaseType {
    PREVIEW, IMAGE_CAPTURE, VIDEO_CAPTURE
}
