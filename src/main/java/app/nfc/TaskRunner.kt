/*
 * Runs one of several deferred tasks chosen by kind, and casts the three untyped fields to what
 * that kind needs. Kinds 0 to 3 only hand a task to an executor. Kind 4 creates challenge-bound
 * credential keys and returns their descriptions, and any other kind locks an NDEF tag. Every kind
 * except 4 returns Unit.
 */
package app.nfc

import app.credentials.Callback
import app.credentials.Outcome

import app.future.CaptureDispatcher

import android.app.KeyguardManager
import android.content.Context
import android.nfc.tech.Ndef
import android.os.Build
import android.security.keystore.StrongBoxUnavailableException

import com.ixraro.ixraro_mobile.MainActivity

import app.bridge2.NoLockException as KeyGenerationException
import app.response.Event as EventPayload
import app.executors.ExecutorSource
import app.platform.PlatformBridge

import java.util.UUID
import java.util.concurrent.Executor

import app.tags.TagOperation
import io.flutter.plugin.common.MethodChannel.Result as TagResult

class TaskRunner(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 to 3 only enqueue work, and invoke returns without waiting for it. Kind 3
            // gets its executor from an ExecutorSource instead of using first directly.
            0 -> (first as Executor).execute(CaptureDispatcher(16, second as Callback, third))
            1 -> (first as Executor).execute(DeliveryTask(second as Callback, third as Outcome, 0))
            2 -> (first as Executor).execute(DispatchTask(second as Callback, third as EventPayload, 1))
            3 -> (first as ExecutorSource).executor().execute(DeliveryTask(second as Callback, third as Outcome, 1))
            4 -> {
                // Creates one key per new alias, in StrongBox where the device has it
                // and otherwise in the regular keystore. If any step fails, every
                // alias created so far is deleted again.
                val bridge = first as PlatformBridge
                val challenge = second as String
                val count = third as Int
                val challengeBytes = challenge.toByteArray(Charsets.UTF_8)
                val context: Context = bridge.activity as MainActivity
                val keyguard = context.getSystemService("keyguard") as KeyguardManager
                // Key creation fails with an exception before any alias exists if the device has
                // no secure lock screen.
                if (!keyguard.isDeviceSecure) {
                    throw KeyGenerationException("no secure screen lock")
                }
                // StrongBox needs both API 28 and the hardware feature. If either is missing,
                // every key goes to the regular keystore.
                val hasStrongBox = Build.VERSION.SDK_INT >= 28 &&
                    context.packageManager.hasSystemFeature("android.hardware.strongbox_keystore")
                val credentialAliases = ArrayList<String>()
                try {
                    val keys = ArrayList<Any?>()
                    for (i in 0 until count) {
                        val alias = "eq-cred-" + UUID.randomUUID()
                        // The alias is recorded before its key is generated, so a key that fails
                        // partway through is still deleted in the catch.
                        credentialAliases.add(alias)
                        var strongBox = false
                        if (hasStrongBox) {
                            // StrongBoxUnavailableException falls back to the regular keystore for
                            // this alias only. Any other exception reaches the outer catch.
                            try {
                                PlatformBridge.generateKey(alias, true, challengeBytes)
                                strongBox = true
                            } catch (_: StrongBoxUnavailableException) {
                            }
                        }
                        if (!strongBox) {
                            PlatformBridge.generateKey(alias, false, challengeBytes)
                        }
                        keys.add(PlatformBridge.describeKey(alias, strongBox))
                    }
                    // A count of 0 gives an empty list. Otherwise there is one description per
                    // alias, in creation order.
                    return keys
                } catch (e: Throwable) {
                    // For example, with count 3 and the second generation failing, both recorded
                    // aliases are deleted and the original exception is rethrown.
                    PlatformBridge.deleteKeys(credentialAliases)
                    throw e
                }
            }
            else -> {
                val session = first as NdefSession
                val ndef = second as Ndef
                val result = third as TagResult
                // prepare runs with the LOCK operation before makeReadOnly, which makes the tag
                // permanently read-only when it succeeds.
                session.prepare(ndef, TagOperation.LOCK)
                if (ndef.makeReadOnly()) {
                    // Success is reported as an empty string, and a false return becomes error
                    // code "500".
                    result.success("")
                } else {
                    result.error("500", "Failed to lock NDEF tag", null)
                }
            }
        }
        // Every kind except 4 reaches this line, because kind 4 returns its list directly.
        return Unit
    }
}
