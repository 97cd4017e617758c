// Stand-in for CameraX's OutputFileResults.
package app.result;

public final class CaptureResult {
}
