// Stand-in for the camera_android_camerax pigeon registrar's new-instance callback: a failed
// pigeon_newInstance call to Dart is logged with the class name and the instance.
package camera;

import android.util.Log;

import camerax.PigeonException;

public final class InstanceCallbacks {
    public static void onError(PigeonException e, String className, Object instance) {
        Log.e("PigeonProxyApiRegistrar", "Failed to create new Dart proxy instance of " + className + ": " + instance + ". " + e.code + ": " + e.errorMessage);
    }

    public static void onChannelError(String code, String message, String details, String className, Object instance) {
        onError(new PigeonException(code, message, details), className, instance);
    }
}
