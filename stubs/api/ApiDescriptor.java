// Stands in for Play services' Api: its name, client builder and key are not used here.
package api;

import builders.ClientBuilder;

import remoteapi.ClientKey;

public final class ApiDescriptor {
    public ApiDescriptor(String name, ClientBuilder builder, ClientKey key) {
    }
}
