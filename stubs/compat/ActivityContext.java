// Stand-in for AndroidX BiometricManager's injector: the activity it answers for.
package compat;

import fragments.HostActivity;

public class ActivityContext {
    public final HostActivity activity;

    public ActivityContext(HostActivity activity) {
        this.activity = activity;
    }
}
