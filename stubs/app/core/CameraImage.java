// Stand-in for CameraX's ImageProxy.
package app.core;

public interface CameraImage extends AutoCloseable {
    @Override
    void close();
}
