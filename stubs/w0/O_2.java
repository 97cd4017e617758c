// Stands in for an API-level WindowInsetsCompat builder.
package w0;

public final class O_2 extends S_2 {
    public O_2(e0_2 insets) {
        super(insets);
    }
}
