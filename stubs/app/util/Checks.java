// Stand-in for androidx.core.util.Preconditions.checkState (message first).
package app.util;

public final class Checks {
    public static void check(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }
}
