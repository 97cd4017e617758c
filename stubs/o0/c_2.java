// Stands in for AndroidX core's Insets: left (a), top (b), right (c), bottom (d).
package o0;

public final class c_2 {
    public final int a, b, c, d;

    private c_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static c_2 a(int left, int top, int right, int bottom) {
        return new c_2(left, top, right, bottom);
    }
}
