// Stand-in for a pigeon host API whose one method takes no argument and returns a value.
package api;

public interface ValueProvider {
    Object provide();
}
