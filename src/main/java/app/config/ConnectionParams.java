/*
 * Holds the thirteen values that describe one connection, fixed at construction and read directly
 * through public final fields. Nothing is computed or checked here, so any defaults or validation
 * belong to whoever builds the object.
 */
package app.config;

public final class ConnectionParams {
    public final long startTime;
    public final String name;
    public final String host;
    public final ConnectionOptions options;
    public final ConnectionEncoder encoder;
    public final String token;
    public final String region;
    public final int port;
    public final int retryCount;
    public final String scheme;
    public final ConnectionListener listener;
    public final String path;
    public final String query;

    /**
     * Stores each argument unchanged in the field of the same name. Null references and any port
     * or retry count, including zero or negative, are accepted as given.
     */
    public ConnectionParams(
            long startTime,
            String name,
            String host,
            ConnectionOptions options,
            ConnectionEncoder encoder,
            String token,
            String region,
            int port,
            int retryCount,
            String scheme,
            ConnectionListener listener,
            String path,
            String query) {
        this.startTime = startTime;
        this.name = name;
        this.host = host;
        this.options = options;
        this.encoder = encoder;
        this.token = token;
        this.region = region;
        this.port = port;
        this.retryCount = retryCount;
        this.scheme = scheme;
        this.listener = listener;
        this.path = path;
        this.query = query;
    }
}
