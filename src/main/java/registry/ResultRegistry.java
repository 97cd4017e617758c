/*
 * Tracks activity-result requests by string key. register gives each key a request code and a
 * lifecycle observer, a ResultLauncher passes launches to dispatchLaunch, and dispatchResult maps
 * the returned code back to its key. A result goes straight to the callback only while the key is
 * launched and has a record with a callback. Otherwise it waits in pendingBundle for the observer.
 * unregisterKey removes a key's state and observers.
 */
package registry;

import activity.result.ActivityResult;
import activity.result.ActivityResultCallback;
import activity.result.LauncherRecord;
import activity.result.LifecycleHolder;
import activity.result.ResultLauncher;
import activity.result.ResultLifecycleObserver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import support.ResultContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The activity's result registry: gives each key a request code, launches through the activity,
 * and routes results back to the registered callback (or keeps them until the owner starts).
 */
public final class ResultRegistry {
    /**
     * requestCodes and keys are inverse maps that are always written and removed together.
     */
    public final LinkedHashMap<String, Integer> requestCodes = new LinkedHashMap<>();
    public final LinkedHashMap<Integer, String> keys = new LinkedHashMap<>();
    public final LinkedHashMap<String, LifecycleHolder> lifecycles = new LinkedHashMap<>();
    /**
     * Keys launched and still awaiting a result; dispatchResult delivers directly only for these.
     */
    public final ArrayList<String> pendingKeys = new ArrayList<>();
    public final Map<String, LauncherRecord> records = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> pendingResults = new LinkedHashMap<>();
    public final Bundle pendingBundle = new Bundle();
    public final Activity activity;
    /**
     * Codes start at 0x10000 (65536) and rise by one per new key, so the first key gets 65536 and
     * the second 65537; the counter never goes back down.
     */
    private int nextCode = 0x10000;

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ResultLauncher register(String key, LifecycleOwner owner, ResultContract contract, ActivityResultCallback<?> callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        // Only owners below STARTED, such as CREATED, may register; any later state throws.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("LifecycleOwner " + owner + " is attempting to register while current state is "
                    + lifecycle.getCurrentState() + ". LifecycleOwners must call register before they are STARTED.");
        }
        // Registering the same key again keeps its first code and uses up no new one.
        if (!requestCodes.containsKey(key)) {
            int code = nextCode++;
            requestCodes.put(key, code);
            keys.put(code, key);
        }
        // There is one holder per key, and each register call adds another observer to it.
        LifecycleHolder holder = lifecycles.get(key);
        if (holder == null) {
            holder = new LifecycleHolder(lifecycle);
            lifecycles.put(key, holder);
        }
        ResultLifecycleObserver observer = new ResultLifecycleObserver(this, key, callback, contract);
        lifecycle.addObserver(observer);
        holder.observers.add(observer);
        return new ResultLauncher(this, key, contract, 0);
    }

    public void dispatchLaunch(int requestCode, ResultContract contract, Object input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    /** False when the request code is not one of this registry's. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        // An unknown code returns false and changes nothing.
        String key = keys.get(requestCode);
        if (key == null) return false;
        LauncherRecord record = records.get(key);
        // The result is delivered now only when all three conditions hold, and the key then stops
        // being pending.
        if (record != null && record.callback != null && pendingKeys.contains(key)) {
            record.callback.onActivityResult(record.contract.parseResult(data, resultCode));
            pendingKeys.remove(key);
        } else {
            // No started callback: kept raw until the next ON_START parses and delivers it.
            pendingResults.remove(key);
            // This replaces any earlier raw result under the key, and removing the parsed entry
            // above leaves this newest result as the only one kept.
            pendingBundle.putParcelable(key, new ActivityResult(data, resultCode));
        }
        return true;
    }

    public void unregisterKey(String key) {
        // A launched key keeps its request code so its result can still be routed.
        if (!pendingKeys.contains(key)) {
            Integer code = requestCodes.remove(key);
            if (code != null) keys.remove(code);
        }
        records.remove(key);
        pendingResults.remove(key);
        pendingBundle.remove(key);
        LifecycleHolder holder = lifecycles.remove(key);
        if (holder != null) {
            // Observers are removed from the lifecycle they were added to and then forgotten, so
            // no later event reaches them.
            for (Object observer : holder.observers) holder.lifecycle.removeObserver((LifecycleObserver) observer);
            holder.observers.clear();
        }
    }
}
