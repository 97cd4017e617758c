// Stand-in for AndroidX BiometricManager's injector (for an activity).
package compat;

import fragments.HostActivity;

public class ActivityContext {
    public ActivityContext(HostActivity activity) {
    }
}
