// Stand-in for AndroidX Fragment (not served as a jar): only what the app's code reaches.
package androidx.fragment.app;

import fragments.HostActivity;

public class Fragment {
    public HostActivity host;

    /** Called by the FragmentManager when an added fragment joins its activity. */
    public void onAttach(HostActivity host) {
        this.host = host;
    }
}
