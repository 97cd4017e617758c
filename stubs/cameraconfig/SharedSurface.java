// Stand-in for CameraX DeferrableSurface, as a capture session releases it.
package cameraconfig;

public interface SharedSurface {
    void release();
}
