/*
 * Routes many unrelated platform callbacks through one class, where the constructor tag `type`
 * picks the behaviour and `target` holds the object that each branch casts and acts on. Each
 * interface method is a `when` over `type`. A tag not listed by that method falls to its `else`
 * branch, so the tag must suit the interface the handler is registered under, or the cast there
 * fails. Task completions, completer attachment, success values, message replies, image arrivals,
 * incoming messages and method calls each reach their branch. That branch forwards to the target,
 * turns errors into three-element lists, or answers the Flutter result. All mutable state lives in
 * the targets; the handler keeps only its two constructor values.
 */
package app.future

import app.camera.CameraRepository
import camera.ImageListener
import camera.ImageSource
import camera.InstanceCallbacks

import app.pdf.BackgroundExecutor
import app.pdf.PigeonErrors
import app.pdf.Tracing

import intents.IntentLauncher
import intents.ResultHolder

import requests.RequestData

import camerax.InstanceRef as InstanceHolder
import camerax.InstanceManagerApi
import camerax.InstanceRef
import camerax.PigeonException
import camerax.ReleaseCallback

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import android.util.Log

import androidx.core.content.FileProvider
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

import app.platform.PlatformBridge

import analysis.CaptureAnalyzer
import api.ApiError
import api.ValueProvider
import callbacks.StrongReference
import handlers.ValueHandler as ValueCallback
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler as ChannelMessageHandler
import io.flutter.plugin.common.MethodChannel.MethodCallHandler as ChannelMethodHandler
import io.flutter.plugin.common.BasicMessageChannel.Reply as ChannelReply
import io.flutter.plugin.common.MethodCall as ChannelCall
import credentials.WebAuthnOption
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver as CompleterResolver
import handlers.ValueHandler
import keyboard.KeyHandledCallback
import keyevents.PendingKeyEvent
import listeners.SuccessCallback
import origins.OriginResolver
import playservices.PendingAction
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import handlers.ValueHandler as ResultCallback
import tasks.TaskHandle
import tasks.TaskListener
import com.google.android.gms.tasks.OnSuccessListener as TaskValueListener
import updates.UpdateChannel

import com.ixraro.ixraro_mobile.CredentialRequestActivity
import com.ixraro.ixraro_mobile.MainActivity
import com.ixraro.ixraro_mobile.R

import java.io.File
import java.util.concurrent.ScheduledFuture

import org.json.JSONException
import org.json.JSONObject

import app.core.CameraError
import app.core.CameraImage

/**
 * One instance plays one role. `type` selects the branch in whichever callback arrives, and
 * `target` is cast to the type that branch expects, so the two must be chosen together.
 */
class ChannelHandler(val type: Int, val target: Any) : ImageListener, CompleterResolver, TaskListener,
    ChannelReply, ChannelMessageHandler, ChannelMethodHandler, TaskValueListener {

    /**
     * Tag 16 hands the target Intent to IntentLauncher, and tag 17 sets the holder's result to
     * null. Any other tag cancels the target as a ScheduledFuture with cancel(false), so a run
     * already in progress is not interrupted. The task argument itself is not read.
     */
    override fun onComplete(task: TaskHandle) {
        when (type) {
            16 -> IntentLauncher.handle(target as Intent)
            17 -> (target as ResultHolder).result.set(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Returns the debug label the resolver interface asks for. Tag 1 stores the completer as the
     * repository's active camera. Every other tag schedules a CaptureDispatcher with code 12 and
     * labels the future with the bridge and the current uptime, e.g. "bridge [fetch@123456]".
     */
    override fun attachCompleter(completer: Completer): Any {
        return when (type) {
            1 -> {
                val repository = target as CameraRepository
                // The assignment is made while holding repository.lock, so it is ordered against
                // any other access made under the same lock.
                synchronized(repository.lock) {
                    repository.activeCamera = completer
                    "CameraRepository-deinit"
                }
            }
            else -> {
                val bridge = target as PlatformBridge
                // The completer is passed to the dispatched work and is not completed here, so the
                // future is still pending when this method returns.
                BackgroundExecutor.executor().execute(CaptureDispatcher(12, bridge, completer))
                "$bridge [fetch@${SystemClock.uptimeMillis()}]"
            }
        }
    }

    /**
     * Forwards the success value unchanged to the target's accept method. Tags 5, 6, 8, 12 to 15,
     * 19 and the default differ only in the interface the target is cast to. Tag 3 passes both the
     * pending action and the value to the credential provider's static entry point.
     */
    override fun onSuccess(result: Any?) {
        when (type) {
            3 -> CredentialProviderPlayServicesImpl.`$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc`(target as PendingAction, result)
            5 -> (target as ValueCallback).accept(result)
            6 -> (target as ValueCallback).accept(result)
            8 -> (target as ResultCallback).accept(result)
            12 -> (target as SuccessCallback).accept(result)
            13 -> (target as SuccessCallback).accept(result)
            14 -> (target as SuccessCallback).accept(result)
            15 -> (target as ValueHandler).accept(result)
            19 -> (target as ResultCallback).accept(result)
            else -> (target as ValueCallback).accept(result)
        }
    }

    /**
     * Handles the reply to a message this handler sent. Tag 4 answers a key event, and tag 22
     * reports the outcome of removing a strong reference. Tags 24 to 28 and the default report the
     * outcome of creating an instance on the Dart side, differing only in the class name passed
     * along.
     */
    override fun reply(response: Any?) {
        when (type) {
            4 -> {
                val event = target as PendingKeyEvent
                // Starts as not handled, so a null reply or an unparsable one still answers the
                // key event, as unconsumed.
                var isConsumed: Boolean = false
                if (response != null) {
                    try {
                        // Expects a boolean "handled" field. If the field is missing or not a
                        // boolean, JSONException is thrown and isConsumed stays false.
                        isConsumed = (response as JSONObject).getBoolean(("handled"))
                    } catch (e: JSONException) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: ${e}")
                    }
                }
                (event.callback as KeyHandledCallback).onHandled(isConsumed)
            }
            22 -> {
                val identifier = (target as StrongReference).identifier
                if (response is List<*>) {
                    // A one-element reply such as [null] is the success shape and needs no action.
                    // Two or more elements carry the code, message and details of a remote error.
                    if (response.size > 1) {
                        // The error is reported through PigeonErrors and also logged with the
                        // identifier, so the failed removal can be traced to its reference.
                        PigeonErrors.failure(
                            (PigeonException(
                                (response[0] as String),
                                (response[1] as String),
                                (response[2] as String?)
                            ))
                        )
                        Log.e(
                            "PigeonProxyApiRegistrar",
                            "Failed to remove Dart strong reference with identifier: ${identifier}"
                        )
                    }
                } else {
                    // Any reply that is not a List, including null, is treated as an unreachable
                    // channel. It is reported with the fixed channel-error code and empty details.
                    PigeonErrors.failure(
                        PigeonException(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference'.",
                            ""
                        )
                    )
                    Log.e(
                        "PigeonProxyApiRegistrar",
                        "Failed to remove Dart strong reference with identifier: ${identifier}"
                    )
                }
            }
            24 -> {
                // The identifier is passed along with the class name, so the report says which
                // instance's creation failed.
                val identifier = (target as InstanceRef).instance
                if (response is List<*>) {
                    if (response.size > 1) {
                        // onError receives the remote error triple. The else branch uses
                        // onChannelError, which takes the same fields as separate arguments when
                        // the channel itself failed.
                        InstanceCallbacks.onError(
                            (PigeonException(
                                (response[0] as String),
                                (response[1] as String),
                                (response[2] as String?)
                            )),
                            "AspectRatioStrategy",
                            identifier
                        )
                    }
                } else {
                    InstanceCallbacks.onChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_newInstance'.",
                        "",
                        "AspectRatioStrategy", identifier
                    )
                }
            }
            // Same reply handling as tag 24, reported under the Camera class name.
            25 -> {
                val identifier = (target as InstanceRef).instance
                if (response is List<*>) {
                    if (response.size > 1) {
                        InstanceCallbacks.onError(
                            (PigeonException(
                                (response[0] as String),
                                (response[1] as String),
                                (response[2] as String?)
                            ))
                            , "Camera", identifier
                        )
                    }
                } else {
                    InstanceCallbacks.onChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera.pigeon_newInstance'.",
                        "",
                        "Camera", identifier
                    )
                }
            }
            // Same reply handling, reported under Camera2CameraControl.
            26 -> {
                val identifier = (target as InstanceRef).instance
                if (response is List<*>) {
                    if (response.size > 1) {
                        InstanceCallbacks.onError(
                            (PigeonException(
                                (response[0] as String),
                                (response[1] as String),
                                (response[2] as String?)
                            ))
                            , "Camera2CameraControl", identifier
                        )
                    }
                } else {
                    InstanceCallbacks.onChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraControl.pigeon_newInstance'.",
                        "",
                        "Camera2CameraControl", identifier
                    )
                }
            }
            // Same reply handling, reported under Camera2CameraInfo.
            27 -> {
                val identifier = (target as InstanceHolder).instance
                if (response is List<*>) {
                    if (response.size > 1) {
                        InstanceCallbacks.onError(
                            (PigeonException(
                                (response[0] as String),
                                (response[1] as String),
                                (response[2] as String?)
                            ))
                            , "Camera2CameraInfo", identifier
                        )
                    }
                } else {
                    InstanceCallbacks.onChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.pigeon_newInstance'.",
                        "",
                        "Camera2CameraInfo", identifier
                    )
                }
            }
            // Same reply handling, reported under CameraCharacteristics.
            28 -> {
                val identifier = (target as InstanceHolder).instance
                if (response is List<*>) {
                    if (response.size > 1) {
                        InstanceCallbacks.onError(
                            (PigeonException(
                                (response[0] as String),
                                (response[1] as String),
                                (response[2] as String?)
                            ))
                            , "CameraCharacteristics", identifier
                        )
                    }
                } else {
                    InstanceCallbacks.onChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.pigeon_newInstance'.",
                        "",
                        "CameraCharacteristics", identifier
                    )
                }
            }
            else -> {
                // Every tag not listed above lands here and is treated as a
                // CameraCharacteristicsKey creation reply, so its target must be an InstanceRef.
                val identifier = (target as InstanceHolder).instance
                if (response is List<*>) {
                    if (response.size > 1) {
                        InstanceCallbacks.onError(
                            (PigeonException(
                                (response[0] as String),
                                (response[1] as String),
                                (response[2] as String?)
                            ))
                            , "CameraCharacteristicsKey", identifier
                        )
                    }
                } else {
                    InstanceCallbacks.onChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristicsKey.pigeon_newInstance'.",
                        "",
                        "CameraCharacteristicsKey", identifier
                    )
                }
            }
        }
    }

    /**
     * Takes the newest image and hands it to the analyzer. If no image is available, the pending
     * capture is failed with no cause. If acquisition throws IllegalStateException, it is failed
     * with that exception as the cause.
     */
    override fun onImageReady(source: ImageSource) {
        val thiss = target as CaptureAnalyzer
        try {
            val image: CameraImage? = source.acquireLatestImage()
            if (image != null) {
                thiss.onImage(image)
                // Returning here keeps a delivered image from also running the failure path below.
                return
            }
            failPending(thiss, null)
        } catch (e: IllegalStateException) {
            failPending(thiss, e)
        }
    }

    // Fails the capture that is still pending, retrying it while attempts remain.
    private fun failPending(thiss: CaptureAnalyzer, cause: Throwable?) {
        // With no pending capture there is nothing to fail, so the call does nothing.
        val pending = thiss.pending as PendingCapture? ?: return
        val captureId = pending.requestNumber
        val error = CameraError(2, "Failed to acquire latest image", cause)
        Tracing.check()
        // The second read must still show the same request number. If the pending capture was
        // cleared or replaced in the meantime, this failure no longer applies and the method
        // returns.
        val current = thiss.pending as PendingCapture?
        if (current == null || current.requestNumber != captureId) return
        val flight = current.owner
        val request = flight.capture
        Tracing.check()
        // An exchange that has already completed is not failed a second time.
        if (flight.exchangeCompleted) return
        Tracing.check()
        // Uses up one retry if any remain. With remainingRetries at 2 it becomes 1 and the capture
        // is retried; at 0 it stays 0 and the error goes to the request's executor.
        val remaining = request.remainingRetries
        val retry: Boolean
        if (remaining > 0) {
            request.remainingRetries = remaining - 1
            retry = true
        } else {
            retry = false
        }
        if (!retry) {
            Tracing.check()
            // Only the final failure is dispatched, with code 5, to the request's executor, so a
            // capture that will be retried is not reported through this path.
            request.executor.execute(CaptureDispatcher(5, request, error))
        }
        // The flight is completed and its send future failed on both paths, before any retry
        // starts. So the retry begins only after the old attempt is closed.
        flight.complete()
        flight.sendFuture.setException(error)
        if (retry) {
            flight.client.retry(request)
        }
    }

    /**
     * Answers an incoming message with a list. Success is a list whose first element is the
     * result; failure is a list of three entries.
     */
    override fun onMessage(message: Any?, callback: ChannelReply) {
        when (type) {
            7 -> {
                val s = (target as ValueProvider)
                var wrapped = ArrayList<Any?>()
                try {
                    wrapped.add(0, s.provide())
                } catch (exception: Throwable) {
                    // For tag 7, an ApiError gives its code, message and details. Any other
                    // throwable gives its string form, its simple class name, and a text with the
                    // cause and stack trace.
                    wrapped = ArrayList(3)
                    if (exception is ApiError) {
                        wrapped.add(exception.code)
                        wrapped.add(exception.message)
                        wrapped.add(exception.details)
                    } else {
                        wrapped.add(exception.toString())
                        wrapped.add(exception.javaClass.simpleName)
                        wrapped.add("Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                    }
                }
                callback.reply(wrapped)
            }
            else -> {
                val s = target as InstanceManagerApi
                // The first element of the message list is the Long identifier of the instance to
                // release.
                val identifierArg = (message as List<*>)[0] as Long
                val wrapped: List<Any?> = try {
                    // Release receives a ReleaseCallback bound to this API object. A normal return
                    // is answered with [null].
                    s.registrar.instanceManager.release(identifierArg, ReleaseCallback(s))
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is PigeonException) {
                        listOf(exception.code, exception.errorMessage, exception.details)
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                callback.reply(wrapped)
            }
        }
    }

    override fun onMethodCall(call: ChannelCall, result: MethodResult) {
        when (type) {
            // Tag 9 serves the credential request screen, tag 10 hands over an initial image, and
            // the default serves in-app update calls. Unknown method names get notImplemented.
            9 -> {
                val thiss = target as CredentialRequestActivity
                when (call.method) {
                    "pendingRequest" -> {
                        // The ready flag makes pendingRequest single-use. The first call returns
                        // the request details, and every later call returns null.
                        if (thiss.ready) result.success(null)
                        else {
                            thiss.ready = true
                            val req: RequestData? = thiss.pendingRequest
                            // Only the first WebAuthn option is used. The fallback page is read
                            // from a raw resource and given to the origin resolver, and an
                            // exception from the resolver counts as no origin.
                            val map = req?.let { request ->
                                (request.options as List<*>).filterIsInstance<WebAuthnOption>().firstOrNull()?.let { r ->
                                    val page = thiss.resources.openRawResource(R.raw.webauthn_fallback).bufferedReader().use { it.readText() }
                                    val origin = try {
                                        (request.originResolver as OriginResolver).resolve(page)
                                    } catch (e: Exception) {
                                        null
                                    }
                                    // All trailing slashes are removed from the origin, so one
                                    // ending in "/" is sent without it.
                                    origin?.let { mapOf("requestJson" to r.requestJson, "origin" to it.trimEnd('/')) }
                                }
                            }
                            // If a request exists but gives no map, because it has no WebAuthn
                            // option or no origin, the activity is finished with "not a website
                            // request" before null goes back to Dart.
                            if (map == null && thiss.pendingRequest != null) {
                                thiss.finishWithResponse(null, "not a website request")
                            }
                            result.success(map)
                        }
                    }
                    "respond" -> {
                        // A missing response argument gets an error and leaves the activity open.
                        // A present one finishes the activity with that response.
                        val response = call.argument("response") as String?
                        if (response == null) result.error("ERROR", "response is required", null)
                        else { thiss.finishWithResponse(response, null)
                            result.success(null)
                        }
                    }
                    "cancel" -> { thiss.finishWithResponse(null, call.argument("reason") as String? ?: "cancelled")
                        // Reached after finishing without a response, using the caller's reason,
                        // or "cancelled" when the call gave none.
                        result.success(null)
                    }
                    else -> result.notImplemented()
                }
            }
            10 -> {
                val thiss = target as PlatformBridge
                when (call.method) {
                    "getInitialImage" -> {
                        // The stored image is returned once and then cleared, so a second call
                        // gets null.
                        result.success(thiss.primary as String?)
                        thiss.primary = null
                    }
                    else -> result.notImplemented()
                }
            }
            else -> {
                // The default tag expects an UpdateChannel whose activity is a MainActivity, or
                // the cast fails.
                val thiss = (target as UpdateChannel).activity as MainActivity
                if (call.method == "apkDir") {
                    // Creates the updates folder under the cache directory if it is missing and
                    // returns its path. install later requires the APK to sit directly in this
                    // folder.
                    val dir = File(thiss.cacheDir, "updates").apply { mkdirs() }
                    result.success(dir.path)
                } else if (call.method == "install") {
                    val path = call.arguments as? String
                    // Answers a status string rather than an error. The checks run in order, and
                    // the first one that fails decides: "missing", "unreadable", "other_app",
                    // "not_newer", "other_signer", "unavailable". If every check passes, the
                    // answer is "started".
                    val ok = if (path == null) "missing" else run {
                        val apk = File(path)
                        // The APK's parent is compared by canonical path, so a path that leads
                        // elsewhere through ".." segments or links does not match. The APK must
                        // also be an existing regular file.
                        if (apk.parentFile?.canonicalPath != File(thiss.cacheDir, "updates").run { mkdirs(); canonicalPath } || !apk.isFile) "missing"
                        else {
                            val pm = thiss.getPackageManager()
                            // API 28 and later ask for signing certificates, and older versions
                            // use the deprecated signatures flag. The same flags are used for the
                            // installed package, so the two digests are built the same way.
                            val flags = if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else @Suppress("DEPRECATION") PackageManager.GET_SIGNATURES
                            // Any exception while parsing the archive becomes null and is reported
                            // as "unreadable".
                            val pi = try { pm.getPackageArchiveInfo(apk.path, flags) } catch (e: Exception) { null }
                            when {
                                pi == null -> "unreadable"
                                pi.packageName != thiss.getPackageName() -> "other_app"
                                else -> {
                                    val self = pm.getPackageInfo(thiss.getPackageName(), flags)
                                    // Version codes are compared as longs. An APK whose code is
                                    // equal or lower, e.g. 41 against an installed 41, is
                                    // "not_newer".
                                    val pc = if (Build.VERSION.SDK_INT >= 28) pi.longVersionCode else @Suppress("DEPRECATION") pi.versionCode.toLong()
                                    val sc = if (Build.VERSION.SDK_INT >= 28) self.longVersionCode else @Suppress("DEPRECATION") self.versionCode.toLong()
                                    when {
                                        pc <= sc -> "not_newer"
                                        // A null digest for the APK counts as a different signer,
                                        // so an APK without a readable signature never gets past
                                        // this check.
                                        UpdateChannel.signingDigest(pi).let { it == null || it != UpdateChannel.signingDigest(self) } -> "other_signer"
                                        else -> {
                                            // The authority is the package name plus ".updates".
                                            // If that provider does not cover the file,
                                            // getUriForFile throws IllegalArgumentException and
                                            // the answer is "unavailable".
                                            val uri = try { FileProvider.getUriForFile(thiss, thiss.getPackageName() + ".updates", apk) } catch (e: IllegalArgumentException) { null }
                                            if (uri == null) "unavailable" else
                                                try {
                                                    // The installer receives a content URI with a read
                                                    // grant, not a file path. Any exception from
                                                    // startActivity, such as no activity able to handle
                                                    // the intent, also gives "unavailable".
                                                    thiss.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
                                                    "started"
                                                } catch (e: Exception) {
                                                    "unavailable"
                                                }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Every install outcome, failures included, goes back as a success carrying
                    // its status string.
                    result.success(ok)
                } else {
                    result.notImplemented()
                }
            }
        }
    }
}
