// Stand-in for a library success listener that takes the value.
package callbacks;

public interface ValueCallback {
    void accept(Object value);
}
