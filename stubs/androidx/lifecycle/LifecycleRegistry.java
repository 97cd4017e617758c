// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, an AAR not served): keeps
// the state and hands each event the owner reports to the observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        // A copy, since observers may remove themselves; a removed one gets no more events.
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            LifecycleEventObserver target = observers.get(observer);
            if (target != null) target.onStateChanged(owner, event);
        }
    }
}
