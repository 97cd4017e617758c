// Stand-in for CameraX's LiveDataObservable.Result: the value an observable holds.
package app.camera;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
