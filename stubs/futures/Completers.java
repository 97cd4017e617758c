// Stands in for the completer helpers: b sets the value, a the failure.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class Completers {
    public static void a(Throwable throwable, Completer completer) {
        completer.setException(throwable);
    }

    public static void b(Object value, Completer completer) {
        completer.set(value);
    }
}
