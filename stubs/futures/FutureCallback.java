// Stand-in for CameraX/Guava FutureCallback.
package futures;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
