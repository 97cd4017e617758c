// Stands in for Play services' TaskApiCall builder: features (a), auto-resolve (b), method key (c) and the remote call (d); a() builds the call.
package i2;

import feature.Feature;

import remote.RemoteCall;

public final class k_2 {
    public Feature[] a;
    public boolean b;
    public int c;
    public RemoteCall d;

    public static k_2 b() {
        return new k_2();
    }

    public k_2 a() {
        return this;
    }
}
