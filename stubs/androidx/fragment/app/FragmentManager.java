// Stand-in for AndroidX FragmentManager (not served as a jar): fragments kept by tag; committed
// transactions wait in pending until executed.
package androidx.fragment.app;

import fragments.FragmentHost;
import fragments.HostActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentManager implements FragmentHost {
    public final Map<String, Fragment> byTag = new HashMap<>();
    public final List<Runnable> pending = new ArrayList<>();
    public final HostActivity host;
    public boolean stateSaved;

    public FragmentManager(HostActivity host) {
        this.host = host;
    }

    public Fragment findFragmentByTag(String tag) {
        return byTag.get(tag);
    }

    @Override
    public Fragment findByTag(String tag) {
        return findFragmentByTag(tag);
    }

    @Override
    public boolean isStateSaved() {
        return stateSaved;
    }

    /**
     * allowStateLoss is ignored here; AndroidX throws IllegalStateException on a false flag once
     * state is saved.
     */
    @Override
    public void executePending(boolean allowStateLoss) {
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
    }

    @Override
    public void flushPending() {
        executePending(true);
    }
}
