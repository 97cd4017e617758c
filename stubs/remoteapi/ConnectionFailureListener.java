// Stands in for Play services' OnConnectionFailedListener.
package remoteapi;

public interface ConnectionFailureListener {
}
