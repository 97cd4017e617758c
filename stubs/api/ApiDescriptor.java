// Stands in for Play services' Api: a named API with its client builder and key.
package api;

import builders.ClientBuilder;

import remoteapi.ClientKey;

public final class ApiDescriptor {
    public final String name;
    public final ClientBuilder builder;
    public final ClientKey key;

    public ApiDescriptor(String name, ClientBuilder builder, ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
