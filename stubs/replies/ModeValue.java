// Stand-in for the small library value that ValueProvider kinds 1 to 4 build from a mode number.
package replies;

public final class ModeValue {
    public final int mode;

    public ModeValue(int mode) {
        this.mode = mode;
    }
}
