/*
 * Declares a single count method for types that report a size.
 */
package app.encoding;

public interface Countable {
    int count();
}
