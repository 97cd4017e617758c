// Stand-in for CameraX's lifecycle camera: the owner whose registry its observers are in.
package app.camera;

public final class LiveDataHost {
    public final ObserverOwner source;

    public LiveDataHost(ObserverOwner source) {
        this.source = source;
    }

    public ObserverOwner getSource() {
        return source;
    }
}
