// Stands in for Play services' ClientSettings.
package api;

public final class ClientConfig {
}
