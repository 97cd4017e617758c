// Stands in for Play services' ConnectionCallbacks.
package remoteapi;

public interface ConnectionListener {
}
