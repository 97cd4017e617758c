// Stands in for an API-level WindowInsetsCompat builder.
package androidx.core.view;

public final class BuilderImpl31 extends WindowInsetsCompatBuilder {
    public BuilderImpl31(WindowInsetsCompat insets) {
        super(insets);
    }
}
