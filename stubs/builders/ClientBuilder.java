// Stands in for Play services' Api.AbstractClientBuilder (one class, kind tells which client).
package builders;

public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
