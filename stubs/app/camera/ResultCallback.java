// Stand-in for CameraX's FutureCallback / Observable.Observer: a value or a failure.
package app.camera;

public interface ResultCallback {
    void onSuccess(Object value);

    void onError(Throwable t);
}
