// Stands in for an API-level WindowInsetsCompat builder.
package androidx.core.view;

public final class BuilderImpl30 extends WindowInsetsCompatBuilder {
    public BuilderImpl30(WindowInsetsCompat insets) {
        super(insets);
    }
}
