// Stands in for Play services' RemoteCall: runs a call on the connected client and completes the task source.
package remote;

public interface RemoteCall {
    void accept(Object client, Object completionSource);
}
