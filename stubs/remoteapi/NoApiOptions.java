// Stands in for Play services' Api.ApiOptions.NO_OPTIONS.
package remoteapi;

public final class NoApiOptions {
    public static final ApiOptions g = new ApiOptions() {
    };
}
