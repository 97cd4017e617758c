// Stands in for the completer helpers: set sets the value, setException the failure.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class Completers {
    public static void setException(Throwable throwable, Completer completer) {
        completer.setException(throwable);
    }

    public static void set(Object value, Completer completer) {
        completer.set(value);
    }
}
