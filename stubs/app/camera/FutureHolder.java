// Stand-in for the CameraX futures callback listener: the done future whose value goes to the callback.
package app.camera;

public final class FutureHolder {
    public final ValueHolder future;

    public FutureHolder(ValueHolder future) {
        this.future = future;
    }
}
