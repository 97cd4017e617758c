// Stands in for Play services' GoogleApi.Settings.DEFAULT_SETTINGS.
package h2;

import remoteapi.ApiSettings;

public final class h {
    public static final ApiSettings c = new ApiSettings();
}
