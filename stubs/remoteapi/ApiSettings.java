// Stands in for Play services' GoogleApi.Settings and its DEFAULT_SETTINGS.
package remoteapi;

public final class ApiSettings {
    public static final ApiSettings DEFAULT_SETTINGS = new ApiSettings();
}
