// Stands in for CameraX's AsyncFunction.
package J;

import java.util.concurrent.CompletableFuture;

public interface a_2 {
    CompletableFuture apply(Object input);
}
