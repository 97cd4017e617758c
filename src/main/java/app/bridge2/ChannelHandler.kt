/*
 * Connects Flutter method channels and activity-result callbacks to the activity, and kind chooses
 * which role an instance plays. Picker calls store their Result in activity fields (pendingResult,
 * pendingFileResult) before launching, and the matching activity-result callback answers it later,
 * so each field allows one open request at a time. Kind 3 handles text picking, file saving and
 * PDF reports. Kind 4 hands out the initial link, kind 5 reports version data and opens NFC
 * settings, and any other kind controls screen security and brightness.
 */
package app.bridge2

import app.pdf.PdfReportRenderer

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.WindowManager

import activity.result.ActivityResultCallback

import com.ixraro.ixraro_mobile.MainActivity

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.io.ByteArrayOutputStream
import java.security.MessageDigest

class ChannelHandler(val activity: MainActivity, val kind: Int) :
    ActivityResultCallback<Uri?>, MethodChannel.MethodCallHandler {

    override fun onActivityResult(uri: Uri?) {
        when (kind) {
            0 -> {
                // With no waiting call there is nothing to answer. Clearing pendingResult before
                // reading frees the picker for the next pickText, even if reading fails.
                val r = activity.pendingResult ?: return
                activity.pendingResult = null
                // A null uri means the picker closed without a choice, and it is reported as a
                // success with null.
                if (uri == null) {
                    r.success(null)
                    return
                }
                try {
                    val bytes = activity.contentResolver.openInputStream(uri)?.use { input ->
                        val buf = ByteArrayOutputStream()
                        val chunk = ByteArray(8192)
                        while (true) {
                            val n = input.read(chunk)
                            if (n < 0) break
                            buf.write(chunk, 0, n)
                            // Reading stops once the buffer passes 1,048,576 bytes. With full
                            // 8192-byte reads, a 3 MB file stops after 129 chunks (1,056,768
                            // bytes) and is then reported as too_large below.
                            if (buf.size() > 1_048_576) break
                        }
                        buf.toByteArray()
                    }
                    // A null stream from openInputStream gives unreadable. Content is decoded as
                    // UTF-8 only when it is within the limit.
                    if (bytes == null) r.error("unreadable", "cannot open the file", null)
                    else if (bytes.size > 1_048_576) r.error("too_large", "file over 1 MB", null)
                    else r.success(bytes.toString(Charsets.UTF_8))
                } catch (e: Exception) {
                    r.error("unreadable", e.message, null)
                }
            }
            else -> activity.writePendingBytes(uri)
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (kind) {
            3 -> {
            if (call.method == "pickText") {
                // Only one picker may be open, so a second pickText is refused rather than
                // overwriting the stored Result.
                if (activity.pendingResult != null) {
                    result.error("busy", "a file picker is already open", null)
                } else {
                    activity.pendingResult = result
                    // The answer arrives later through onActivityResult, not through this call.
                    activity.intentLauncher.launch(arrayOf("application/json", "text/*", "application/octet-stream"))
                }
            } else if (call.method == "saveFile") {
                val name = call.argument<String>("name")
                val mime = call.argument<String>("mime")
                val bytes = call.argument<ByteArray>("bytes")
                // The bytes are kept on the activity so the save callback can write them once a
                // location is picked. A mime of application/pdf selects the PDF launcher, and any
                // other or missing mime selects the CSV launcher.
                if (activity.pendingFileResult != null) {
                    result.error("busy", "a save is already open", null)
                } else if (name == null || bytes == null) {
                    result.error("bad_args", "name and bytes needed", null)
                } else {
                    activity.pendingFileResult = result
                    activity.pendingBytes = bytes
                    (if (mime == "application/pdf") activity.pdfSaveLauncher else activity.csvSaveLauncher).launch(name)
                }
            } else if (call.method == "statementPdf") {
                try {
                    // The arguments must be a map. A cast failure is caught like any rendering
                    // failure and reported as a pdf error.
                    result.success(PdfReportRenderer.buildReportPdf(activity, call.arguments as Map<*, *>))
                } catch (e: Exception) {
                    result.error("pdf", e.message, null)
                }
            } else {
                result.notImplemented()
            }
            }
            4 -> {
            if (call.method == "getInitialLink") {
                // The link is cleared after it is returned, so only the first getInitialLink sees
                // it and later calls get null.
                result.success(activity.pendingLink)
                activity.pendingLink = null
            } else {
                result.notImplemented()
            }
            }
            5 -> {
            if (call.method == "getVersion") {
                val pm = activity.packageManager
                val packageName = activity.packageName
                val pi = pm.getPackageInfo(packageName, 0)
                val installer = try {
                    // Android 11 and later use getInstallSourceInfo, and older versions use the
                    // deprecated call. Any failure leaves installer null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        pm.getInstallSourceInfo(packageName).installingPackageName
                    } else {
                        @Suppress("DEPRECATION") pm.getInstallerPackageName(packageName)
                    }
                } catch (_: Exception) {
                    null
                }
                // Best-effort: a signing-info failure never breaks getVersion.
                val signingSha = try {
                    val signers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val info = pm.getPackageInfo(
                            packageName, PackageManager.GET_SIGNING_CERTIFICATES
                        ).signingInfo
                        // With several signers, the current signer set is used. With one signer,
                        // its rotation history is used, and its last entry is picked below.
                        if (info == null) null
                        else if (info.hasMultipleSigners()) info.apkContentsSigners
                        else info.signingCertificateHistory
                    } else {
                        @Suppress("DEPRECATION")
                        pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                    }
                    // A null or empty signer array gives a null fingerprint.
                    val signer = if (signers.isNullOrEmpty()) null else signers[signers.size - 1]
                    signer?.let {
                        // Digest bytes become upper-case hex pairs joined by colons; for example,
                        // bytes 0x0A and 0xFF give "0A:FF".
                        MessageDigest.getInstance("SHA-256")
                            .digest(it.toByteArray()).joinToString(":") { b -> "%02X".format(b) }
                    }
                } catch (_: Exception) {
                    null
                }
                result.success(mapOf(
                    "name" to pi.versionName,
                    "code" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi.longVersionCode else @Suppress("DEPRECATION") pi.versionCode.toLong(),
                    "installer" to installer,
                    "signingSha256" to signingSha
                ))
            } else if (call.method == "openNfcSettings") {
                // Tries the NFC settings screen first, then the wireless settings.
                var opened = false
                for (action in listOf(
                    Settings.ACTION_NFC_SETTINGS,
                    Settings.ACTION_WIRELESS_SETTINGS
                )) {
                    // startActivity throws when no activity handles the action, and the loop then
                    // moves on to the next action. The result is false only if both actions fail.
                    try {
                        activity.startActivity(Intent(action))
                        opened = true
                        break
                    } catch (_: Exception) {
                    }
                }
                result.success(opened)
            } else {
                result.notImplemented()
            }
            }
            else -> {
            if (call.method == "setSecure") {
                // Only a Boolean true turns FLAG_SECURE on. False, null or any other argument
                // clears it.
                if (call.arguments == true) {
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
                result.success(null)
            } else if (call.method == "setMaxBrightness") {
                // 1.0 on true; -1.0 hands brightness back to the system setting.
                activity.window.attributes = activity.window.attributes.apply {
                    screenBrightness = if (call.arguments == true) 1.0f
                        else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                }
                result.success(null)
            } else {
                result.notImplemented()
            }
            }
        }
    }
}
