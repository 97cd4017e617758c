// Stands in for Play services' GoogleApi.Settings.
package remoteapi;

public final class ApiSettings {
}
