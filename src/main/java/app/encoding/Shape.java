/*
 * Empty abstract base type with no members of its own.
 */
package app.encoding;

public abstract class Shape {
}
