// Stand-in for CameraX's lifecycle-bound owner; it is its own registry of observers.
package app.camera;

import androidx.lifecycle.LifecycleObserver;

import java.util.LinkedHashSet;
import java.util.Set;

public class ObserverOwner {
    public final Set<LifecycleObserver> observers = new LinkedHashSet<>();

    public ObserverOwner getRegistry() {
        return this;
    }

    public void register(ResultObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }
}
