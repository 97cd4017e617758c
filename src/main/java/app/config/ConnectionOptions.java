/*
 * An empty interface, so any class may implement it without adding methods.
 */
package app.config;

public interface ConnectionOptions {
}
