// Stands in for Play services' Api.ApiOptions.
package remoteapi;

public interface ApiOptions {
}
