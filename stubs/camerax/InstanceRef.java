// Stand-in for the camera_android_camerax pigeon proxy call's capture: the instance whose Dart
// proxy is being created.
package camerax;

public final class InstanceRef {
    public final Object instance;

    public InstanceRef(Object instance) {
        this.instance = instance;
    }
}
