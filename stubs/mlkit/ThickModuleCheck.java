// Stands in for ML Kit's thick-module check: whether the bundled (thick) model is in use.
package mlkit;

public final class ThickModuleCheck {
    public static boolean thick;

    public static boolean c() {
        return thick;
    }
}
