/*
 * Pairs a result contract with the callback that receives parsed results, as stored per key in the
 * registry's records map.
 */
package activity.result;

import support.ResultContract;

public final class LauncherRecord {
    public final ActivityResultCallback callback;
    public final ResultContract contract;

    public LauncherRecord(ResultContract resultContract, ActivityResultCallback activityResultCallback) {
        this.callback = activityResultCallback;
        this.contract = resultContract;
    }
}
