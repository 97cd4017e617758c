// Stand-in for AndroidX BackStackRecord: add operations, queued on the FragmentManager at commit.
package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecord {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    public TransactionRecord(FragmentHost manager) {
        this.manager = (FragmentManager) manager;
    }

    public void add(int containerId, Fragment fragment, String tag) {
        ops.add(() -> {
            manager.byTag.put(tag, fragment);
            fragment.onAttach(manager.host);
        });
    }

    /**
     * Both flags are ignored here, whereas AndroidX throws on commit after state is saved unless
     * state loss is allowed.
     */
    public void commit(boolean allowStateLoss, boolean reordering) {
        manager.pending.addAll(ops);
    }
}
