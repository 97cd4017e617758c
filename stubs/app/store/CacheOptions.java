// Stand-in for the options a saved capture is written with.
package app.store;

public final class CacheOptions {
}
