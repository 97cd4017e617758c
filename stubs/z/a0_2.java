// Stands in for CameraX's ImageCapture use case.
package z;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class a0_2 extends E0_2 {
    /** The takePicture requests made: no camera is bound here to take them. */
    public final List<Object[]> requests = new ArrayList<>();

    /** takePicture(outputFileOptions, executor, imageSavedCallback). */
    public void J(C_2 options, Executor executor, Object callback) {
        requests.add(new Object[]{options, executor, callback});
    }
}
