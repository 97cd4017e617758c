// Stands in for an API-level WindowInsetsCompat builder.
package w0;

public final class P_2 extends S_2 {
    public P_2(e0_2 insets) {
        super(insets);
    }
}
