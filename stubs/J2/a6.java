// Stands in for ML Kit's log-event options wrapper.
package J2;

public final class a6 {
    public final Q3.c_2 options;

    public a6(Q3.c_2 options) {
        this.options = options;
    }
}
