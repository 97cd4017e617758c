// Stands in for Play services' Api.AbstractClientBuilder (one class, kind tells which client).
package builders;

public final class ClientBuilder {
    public ClientBuilder(int kind) {
    }
}
