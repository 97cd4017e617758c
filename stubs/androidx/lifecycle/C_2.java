// Stand-in for MediatorLiveData.Source (lifecycle-livedata, not served): passes a source's values to b.
package androidx.lifecycle;

public class C_2 implements Observer {
    public final Observer b;

    public C_2(B_2 source, Observer b) {
        this.b = b;
    }

    @Override
    public void onChanged(Object value) {
        b.onChanged(value);
    }
}
