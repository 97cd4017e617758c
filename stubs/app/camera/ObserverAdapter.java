// Stand-in for the Observer that MediatorLiveData.addSource wraps its callback in.
package app.camera;

import androidx.lifecycle.Observer;

public final class ObserverAdapter implements Observer {
    public final Observer callback;

    public ObserverAdapter(int kind, Observer callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        callback.onChanged(value);
    }
}
