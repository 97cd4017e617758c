// Stands in for Play services' Api.ApiOptions.NO_OPTIONS.
package h2;

import remoteapi.ApiOptions;

public final class b_2 {
    public static final ApiOptions g = new ApiOptions() {
    };
}
