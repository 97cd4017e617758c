// Stands in for Play services' GoogleApi.Settings.DEFAULT_SETTINGS.
package remoteapi;

public final class DefaultApiSettings {
    public static final ApiSettings c = new ApiSettings();
}
