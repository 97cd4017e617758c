// Stands in for an API-level WindowInsetsCompat builder.
package androidx.core.view;

public final class BuilderImpl34 extends WindowInsetsCompatBuilder {
    public BuilderImpl34(WindowInsetsCompat insets) {
        super(insets);
    }
}
