// Stand-in for a CameraX image-capture listener.
package app.listeners;

public interface ImageListener {
}
