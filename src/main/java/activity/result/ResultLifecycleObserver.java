/*
 * Ties one registry key to a lifecycle. On start it installs the key's contract and callback and
 * flushes any results held for the key; on stop it withdraws the record; on destroy it unregisters
 * the key entirely. Results can wait in two places: already parsed values in pendingResults and
 * raw ActivityResult objects in pendingBundle.
 */
package activity.result;

import common.Bundles;

import contracts.ResultObserver;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import registry.ResultRegistry;

import support.ResultContract;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResultLifecycleObserver implements ResultObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final ResultContract contract;

    public ResultLifecycleObserver(ResultRegistry registry, String key, ActivityResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.Event startEvent = Lifecycle.Event.ON_START;
        ResultRegistry resultRegistry = this.registry;
        String str = this.key;
        if (startEvent == event) {
            Map records = resultRegistry.records;
            Bundle pendingBundle = resultRegistry.pendingBundle;
            LinkedHashMap pendingResults = resultRegistry.pendingResults;
            ResultContract resultContract = this.contract;
            ActivityResultCallback resultCallback = this.callback;
            records.put(str, new LauncherRecord(resultContract, resultCallback));
            // Deliver a result that arrived while the observer was stopped.
            if (pendingResults.containsKey(str)) {
                // The stored value is handed to the callback as is, without passing through the
                // contract.
                Object obj = pendingResults.get(str);
                pendingResults.remove(str);
                resultCallback.onActivityResult(obj);
            }
            // Raw results kept in the bundle still need parseResult; both checks run, so a key
            // with entries in both places gets two callbacks.
            ActivityResult result = (ActivityResult) Bundles.getParcelable(pendingBundle, str, ActivityResult.class);
            if (result != null) {
                pendingBundle.remove(str);
                int resultCode = result.resultCode;
                resultCallback.onActivityResult(resultContract.parseResult(result.data, resultCode));
                return;
            }
            return;
        }
        if (Lifecycle.Event.ON_STOP == event) {
            // Only the record is removed; requestCodes is untouched, so the key stays registered
            // and a later ON_START can reinstall it.
            resultRegistry.records.remove(str);
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            resultRegistry.unregisterKey(str);
        }
    }
}
