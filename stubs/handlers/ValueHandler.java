// Stand-in for a library success listener that takes the value.
package handlers;

public interface ValueHandler {
    void accept(Object value);
}
