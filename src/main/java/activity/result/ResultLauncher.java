/*
 * Starts a launch for a key already registered in a ResultRegistry. The launcher looks up the
 * key's request code, marks the key pending, and hands the contract and input to the registry's
 * dispatch. The key must be registered before launch is called, and unregister releases it through
 * the registry.
 */
package activity.result;

import registry.ResultRegistry;

import support.ResultContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ResultLauncher {
    public final int kind;
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;

    public ResultLauncher(ResultRegistry resultRegistry, String key, ResultContract resultContract, int kind) {
        this.kind = kind;
        this.registry = resultRegistry;
        this.key = key;
        this.contract = resultContract;
    }

    public final void launch(Object input) {
        // Both switch arms run the same steps, so kind does not change launch behaviour here.
        switch (this.kind) {
            case 0: {
                ResultRegistry resultRegistry = this.registry;
                LinkedHashMap requestCodes = resultRegistry.requestCodes;
                ArrayList pendingKeys = resultRegistry.pendingKeys;
                String key = this.key;
                Object code = requestCodes.get(key);
                ResultContract resultContract = this.contract;
                // A missing request code means the key was never registered or has been
                // unregistered; the launch fails at once, with the contract and input named in the
                // message.
                if (code == null) {
                    String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + resultContract
                            + " and input " + input
                            + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
                    throw new IllegalStateException(message.toString());
                }
                int requestCode = ((Number) code).intValue();
                // The key goes into pendingKeys before dispatching and is taken out again if
                // dispatchLaunch throws, so a failed launch leaves no pending entry behind when
                // the exception is rethrown.
                pendingKeys.add(key);
                try {
                    resultRegistry.dispatchLaunch(requestCode, resultContract, input);
                    return;
                } catch (Exception e) {
                    pendingKeys.remove(key);
                    throw e;
                }
            }
            default: {
                ResultRegistry resultRegistry = this.registry;
                ArrayList pendingKeys = resultRegistry.pendingKeys;
                LinkedHashMap requestCodes = resultRegistry.requestCodes;
                String key = this.key;
                Object code = requestCodes.get(key);
                ResultContract resultContract = this.contract;
                if (code == null) {
                    String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + resultContract
                            + " and input " + input
                            + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
                    throw new IllegalStateException(message.toString());
                }
                int requestCode = ((Number) code).intValue();
                pendingKeys.add(key);
                try {
                    resultRegistry.dispatchLaunch(requestCode, resultContract, input);
                    return;
                } catch (Exception e) {
                    pendingKeys.remove(key);
                    throw e;
                }
            }
        }
    }

    public void unregister() {
        // Removal is left to the registry, which owns the key's state.
        this.registry.unregisterKey(this.key);
    }
}
