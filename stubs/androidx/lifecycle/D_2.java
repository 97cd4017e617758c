// Stand-in for androidx.lifecycle.MutableLiveData (lifecycle-livedata-core, not served).
package androidx.lifecycle;

public class D_2 extends B_2 {
}
