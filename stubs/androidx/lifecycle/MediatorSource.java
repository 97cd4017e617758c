// Stand-in for MediatorLiveData.Source (lifecycle-livedata, not served): passes a source's values to b.
package androidx.lifecycle;

public class MediatorSource implements Observer {
    public final Observer b;

    public MediatorSource(LiveData source, Observer b) {
        this.b = b;
    }

    @Override
    public void onChanged(Object value) {
        b.onChanged(value);
    }
}
