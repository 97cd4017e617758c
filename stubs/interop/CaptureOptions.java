// Stand-in for CameraX Camera2ImplConfig: the config option of a capture-request key.
package interop;

import android.hardware.camera2.CaptureRequest;

import cameraconfig.ConfigOption;

public final class CaptureOptions {
    public static ConfigOption fromKey(CaptureRequest.Key<?> key) {
        return new ConfigOption("camera2.captureRequest.option." + key.getName());
    }
}
