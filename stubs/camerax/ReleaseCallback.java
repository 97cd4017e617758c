// Stand-in for the camera_android_camerax instance manager's finalization listener.
package camerax;

public final class ReleaseCallback {
    public ReleaseCallback(InstanceManagerApi api) {
    }
}
