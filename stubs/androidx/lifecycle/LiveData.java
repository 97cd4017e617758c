// Stand-in for androidx.lifecycle.LiveData (lifecycle-livedata-core, not served) under the short name
// the code uses: d = getValue, f = observeForever.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LiveData {
    public Object value;
    public int activeCount;
    public final List<Observer> observers = new ArrayList<>();

    public Object d() {
        return value;
    }

    public void f(Observer observer) {
        observers.add(observer);
        activeCount++;
        if (value != null) observer.onChanged(value);
    }

    public void setValue(Object value) {
        this.value = value;
        for (Observer observer : new ArrayList<>(observers)) observer.onChanged(value);
    }
}
