// Stands in for ML Kit's thick-module check: whether the bundled (thick) model is in use.
package X3;

public final class a_2 {
    public static boolean thick;

    public static boolean c() {
        return thick;
    }
}
