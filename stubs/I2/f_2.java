// Stands in for ML Kit's log event with its event kind.
package I2;

public final class f_2 {
    public final g3.p event;
    public final int kind;

    public f_2(g3.p event, int kind) {
        this.event = event;
        this.kind = kind;
    }
}
