// Stand-in for the library holder of a pending task result.
package intents;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultHolder {
    public final AtomicReference<Object> result = new AtomicReference<>();
}
