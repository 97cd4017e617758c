// Stand-in for androidx.lifecycle.MutableLiveData (lifecycle-livedata-core, not served).
package androidx.lifecycle;

public class MutableLiveData extends LiveData {
}
