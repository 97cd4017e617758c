// Stands in for an API-level WindowInsetsCompat builder.
package w0;

public final class M_2 extends S_2 {
    public M_2(e0_2 insets) {
        super(insets);
    }
}
