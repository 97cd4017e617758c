// Stands in for CameraX's AsyncFunction.
package camerax;

import java.util.concurrent.CompletableFuture;

public interface AsyncFunction {
    CompletableFuture apply(Object input);
}
