// Stands in for Play services' TaskApiCall builder: features (a), auto-resolve (b), method key (c) and the remote call (d); a() builds the call.
package remoteapi;

import feature.Feature;

import remote.RemoteCall;

public final class TaskApiCallBuilder {
    public Feature[] a;
    public boolean b;
    public int c;
    public RemoteCall d;

    public static TaskApiCallBuilder b() {
        return new TaskApiCallBuilder();
    }

    public TaskApiCallBuilder a() {
        return this;
    }
}
