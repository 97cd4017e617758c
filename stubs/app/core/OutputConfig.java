// Stand-in for a CameraX output configuration.
package app.core;

public final class OutputConfig {
}
