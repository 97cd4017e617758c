// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener: told when a reader has an image.
package camera;

public interface ImageListener {
    void onImageReady(ImageSource source);
}
