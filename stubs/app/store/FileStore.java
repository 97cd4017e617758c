// Stand-in for the store of saved captures: keeps each written path with its options.
package app.store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FileStore {
    public static final Map<String, CacheOptions> written = new ConcurrentHashMap<>();

    public static void write(String path, CacheOptions options) {
        written.put(path, options);
    }
}
