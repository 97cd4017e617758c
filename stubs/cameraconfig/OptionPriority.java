// Stand-in for CameraX Config.OptionPriority.
package cameraconfig;

public enum OptionPriority {
    ALWAYS_OVERRIDE, REQUIRED, OPTIONAL
}
