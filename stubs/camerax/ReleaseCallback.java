// Stand-in for the camera_android_camerax instance manager's finalization listener, bound to its API.
package camerax;

public final class ReleaseCallback {
    public final InstanceManagerApi api;

    public ReleaseCallback(InstanceManagerApi api) {
        this.api = api;
    }
}
