// Stand-in for CameraX's ImageReaderProxy: the reader an image is taken from (null when none is ready).
package camera;

import app.core.CameraImage;

public interface ImageSource {
    CameraImage acquireLatestImage();
}
