// Stand-in for a CameraX capture output target.
package app.camera;

public interface OutputTarget {
}
