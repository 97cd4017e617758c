// Stand-in for the small library value that ValueProvider kinds 1 to 4 build from a mode number.
package L4;

public final class A_2 {
    public final int mode;

    public A_2(int mode) {
        this.mode = mode;
    }
}
