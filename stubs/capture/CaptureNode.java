// Stand-in for CameraX's CaptureNode.
package capture;

public final class CaptureNode {
}
