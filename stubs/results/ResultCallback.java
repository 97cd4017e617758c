// Stand-in for a library success listener that takes the value.
package results;

public interface ResultCallback {
    void accept(Object value);
}
