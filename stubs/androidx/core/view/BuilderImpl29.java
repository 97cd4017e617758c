// Stands in for an API-level WindowInsetsCompat builder.
package androidx.core.view;

public final class BuilderImpl29 extends WindowInsetsCompatBuilder {
    public BuilderImpl29(WindowInsetsCompat insets) {
        super(insets);
    }
}
