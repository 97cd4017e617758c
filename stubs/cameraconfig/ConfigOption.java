// Stand-in for CameraX Config.Option: an option named by its id.
package cameraconfig;

public record ConfigOption(String id) {
}
