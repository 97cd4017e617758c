// Stand-in for CameraX's lifecycle observer of a lifecycle-bound camera.
package app.camera;

import androidx.lifecycle.LifecycleObserver;

public interface ResultObserver extends LifecycleObserver {
}
