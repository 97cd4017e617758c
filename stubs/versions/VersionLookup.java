// Stand-in for Play services' LibraryVersion: "version" from /<package>.properties, else "UNKNOWN".
package versions;

import java.io.InputStream;
import java.util.Properties;

public final class VersionLookup {
    public static final VersionLookup INSTANCE = new VersionLookup();

    /**
     * Reads the resource again on each call, unlike Play services' LibraryVersion, which caches
     * each result.
     */
    public String lookup(String packageName) {
        try (InputStream in = VersionLookup.class.getResourceAsStream("/" + packageName + ".properties")) {
            if (in != null) {
                Properties properties = new Properties();
                properties.load(in);
                return properties.getProperty("version", "UNKNOWN");
            }
        } catch (java.io.IOException ignored) {
        }
        return "UNKNOWN";
    }
}
