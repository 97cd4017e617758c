// Stand-in name for AndroidX FragmentManager's members the biometric prompt uses; FragmentManager implements it.
package fragments;

import androidx.fragment.app.Fragment;

public interface FragmentHost {
    boolean isStateSaved();

    Fragment findByTag(String tag);

    void executePending(boolean allowStateLoss);

    void flushPending();
}
