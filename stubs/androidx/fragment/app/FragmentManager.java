// Stand-in for AndroidX FragmentManager (not served as a jar): fragments kept by tag.
package androidx.fragment.app;

import java.util.HashMap;
import java.util.Map;

public class FragmentManager {
    public final Map<String, Fragment> byTag = new HashMap<>();

    public Fragment findFragmentByTag(String tag) {
        return byTag.get(tag);
    }
}
