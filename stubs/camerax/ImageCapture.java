// Stands in for CameraX's ImageCapture use case.
package camerax;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ImageCapture extends UseCase {
    /** The takePicture requests made: no camera is bound here to take them. */
    public final List<Object[]> requests = new ArrayList<>();

    /** takePicture(outputFileOptions, executor, imageSavedCallback). */
    public void J(OutputFileOptions options, Executor executor, Object callback) {
        requests.add(new Object[]{options, executor, callback});
    }
}
