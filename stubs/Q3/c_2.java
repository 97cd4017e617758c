// Stands in for ML Kit's log-event field holder (kind 11 carries the details in k_3).
package Q3;

public final class c_2 {
    public Object k_3;

    public c_2(int kind) {
    }
}
