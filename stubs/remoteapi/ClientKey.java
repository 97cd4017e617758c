// Stands in for Play services' Api.ClientKey: identifies an API's client.
package remoteapi;

public final class ClientKey {
}
