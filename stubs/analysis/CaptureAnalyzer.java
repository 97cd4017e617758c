// Stand-in for CameraX's CaptureNode: the capture request in progress, and the images it received.
package analysis;

import app.core.CameraImage;

import java.util.ArrayList;
import java.util.List;

public class CaptureAnalyzer {
    public Object pending;
    public final List<CameraImage> images = new ArrayList<>();

    public void onImage(CameraImage image) {
        images.add(image);
    }
}
