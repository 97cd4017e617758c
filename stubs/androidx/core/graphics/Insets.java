// Stands in for AndroidX core's Insets: left (a), top (b), right (c), bottom (d).
package androidx.core.graphics;

public final class Insets {
    public final int a, b, c, d;

    private Insets(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static Insets of(int left, int top, int right, int bottom) {
        return new Insets(left, top, right, bottom);
    }
}
