// Stand-in for the lambda given to MediatorLiveData.addSource: a source's value becomes the mediator's.
package app.observer;

import androidx.lifecycle.Observer;

import app.mediator.MediatorRegistry;

public final class ObserverCallback implements Observer {
    public final MediatorRegistry target;

    public ObserverCallback(int kind, MediatorRegistry target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        target.setValue(value);
    }
}
