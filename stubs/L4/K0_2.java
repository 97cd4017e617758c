// Stands in for the completer helpers: b sets the value, a the failure.
package L4;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class K0_2 {
    public static void a(Throwable throwable, Completer completer) {
        completer.setException(throwable);
    }

    public static void b(Object value, Completer completer) {
        completer.set(value);
    }
}
