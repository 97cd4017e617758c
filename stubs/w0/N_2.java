// Stands in for an API-level WindowInsetsCompat builder.
package w0;

public final class N_2 extends S_2 {
    public N_2(e0_2 insets) {
        super(insets);
    }
}
