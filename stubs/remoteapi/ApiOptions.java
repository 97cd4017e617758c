// Stands in for Play services' Api.ApiOptions and its NO_OPTIONS.
package remoteapi;

public interface ApiOptions {
    ApiOptions NO_OPTIONS = new ApiOptions() {
    };
}
