// Stands in for an API-level WindowInsetsCompat builder.
package androidx.core.view;

public final class BuilderImpl20 extends WindowInsetsCompatBuilder {
    public BuilderImpl20(WindowInsetsCompat insets) {
        super(insets);
    }
}
