/*
 * One Runnable class that covers eleven short tasks, chosen by kind. It holds four untyped values
 * that each branch casts for its own use. Kind 0 calls NativeBridge and posts the outcome to a
 * Handler as a ResultReply. Kinds 1 to 4 send WebViewClient events to Dart over Pigeon
 * BasicMessageChannels once the client is found in the instance manager. Kinds 5 and 9 send a
 * MethodChannel error, kinds 6 to 8 pass camera capture events to a wrapped CaptureCallback, and
 * any other kind starts an image capture.
 */
package app.bridge2;

import webview.DartCallback;

import webview.PigeonErrors;

import replies.ResultWrapper;

import kotlin.ResultKt;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;

import webview.InstanceManager;

import webview.ReplyHandler;
import webview.WebViewClientImpl;
import webview.WebViewClientApi;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ixraro.ixraro_mobile.NativeBridge;

import java.util.concurrent.Executor;

import camerax.ImageCapture;
import camera.CaptureCallbackWrapper;
import camerax.OutputFileOptions;
import io.flutter.plugin.common.MessageCodec;
import replies.OnceResult;
import replies.OnceResultError;
import webview.ProxyApiRegistrar;

// Runnable bundling several small tasks; `kind` selects which one runs with the four captured values.
public final class CallbackTask implements Runnable {
    /**
     * Values 0 to 9 each have their own case, and any other value, negative ones included, goes to
     * the default image-capture branch.
     */
    public final int kind;
    /**
     * None of the four slots is typed. Each branch casts them, so a task whose values do not match
     * its kind fails with ClassCastException when run.
     */
    public final Object third;
    public final Object first;
    public final Object second;
    public final Object fourth;

    /**
     * Puts owner in third and the two strings in first and second, which is the slot layout kinds
     * 5 and 9 read back.
     */
    public CallbackTask(ResultWrapper owner, String firstText, String secondText, Object extra, int kind) {
        this.kind = kind;
        this.third = owner;
        this.first = firstText;
        this.second = secondText;
        this.fourth = extra;
    }

    /**
     * General form: the arguments go into the fields in order, first to fourth.
     */
    public CallbackTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first; this.second = second; this.third = third; this.fourth = fourth;
    }

    /**
     * Each branch returns at once, so one call runs exactly one task.
     */
    @Override public final void run() {
        switch (kind) {
            case 0: {
                // Calls into the native bridge and posts the outcome back through the handler.
                String method = (String) first, argument = (String) second;
                // third holds the channel object, whose field l is cast to the Handler that
                // receives the reply, and fourth holds the pending MethodChannel.Result.
                credentials.CredentialChannel api = (credentials.CredentialChannel) third;
                MethodChannel.Result result = (MethodChannel.Result) fourth;
                Object value;
                try {
                    // Any Throwable from the native call, errors included, is caught and its failure
                    // result fills the same value slot, so a reply is posted on both paths.
                    value = NativeBridge.call(method, argument);
                } catch (Throwable t) {
                    // createFailure wraps t in a kotlin Result.Failure. ResultReply kind 0 detects
                    // it and reports "ERROR" with the exception's class name. A successful value
                    // is cast to String there.
                    value = ResultKt.createFailure(t);
                }
                ((Handler) api.l).post(new ResultReply(value, result, 0));
                return;
            }
            case 1: {
                WebViewClientImpl self = (WebViewClientImpl) first;
                WebView view = (WebView) second;
                Message dontResend = (Message) third;
                Message resend = (Message) fourth;
                // The messenger, codec and instance manager are all taken from the registrar
                // reached through the client's API object.
                WebViewClientApi api = self.a;
                DartCallback cb = new DartCallback(12);
                ProxyApiRegistrar instances = api.a;
                // When d(self) is false nothing is sent over the channel; only PigeonErrors.t is called
                // with the missing-instance text.
                if (!((InstanceManager) instances.l).d(self)) {
                    PigeonErrors.t("missing-instance-error", "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.", "");
                } else {
                    // Field k of the registrar is cast to the BinaryMessenger, and i() supplies
                    // the codec that encodes the argument list.
                    io.flutter.plugin.common.BinaryMessenger messenger = (io.flutter.plugin.common.BinaryMessenger) instances.k;
                    MessageCodec codec = instances.i();
                    // The arguments go in the order the Dart side expects: client, view, then the
                    // two messages. ReplyHandler with tag 23 deals with Dart's answer through cb.
                    new BasicMessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", codec, null).send(kotlin.collections.CollectionsKt.listOf(self, view, dontResend, resend), new ReplyHandler(23, cb));
                }
                return;
            }
            // Kinds 2 to 4 repeat the kind 1 pattern; only the channel name, arguments and ReplyHandler tag
            // differ.
            case 2: {
                WebViewClientImpl self = (WebViewClientImpl) first;
                WebView view = (WebView) second;
                // The SslErrorHandler itself is sent to Dart, so the choice to proceed or cancel
                // is made there and not in this task.
                SslErrorHandler handler = (SslErrorHandler) third;
                SslError error = (SslError) fourth;
                WebViewClientApi api = self.a;
                DartCallback cb = new DartCallback(12);
                ProxyApiRegistrar instances = api.a;
                if (!((InstanceManager) instances.l).d(self)) {
                    PigeonErrors.t("missing-instance-error", "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.", "");
                } else {
                    io.flutter.plugin.common.BinaryMessenger messenger = (io.flutter.plugin.common.BinaryMessenger) instances.k;
                    MessageCodec codec = instances.i();
                    new BasicMessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", codec, null).send(kotlin.collections.CollectionsKt.listOf(self, view, handler, error), new ReplyHandler(24, cb));
                }
                return;
            }
            case 3: {
                WebViewClientImpl self = (WebViewClientImpl) first;
                WebView webView = (WebView) second;
                WebResourceRequest request = (WebResourceRequest) third;
                // For the request-error and HTTP-error callbacks the list always starts with the
                // client, then the view, the request and the error or response.
                WebResourceError error = (WebResourceError) fourth;
                WebViewClientApi api = self.a;
                DartCallback cb = new DartCallback(12);
                ProxyApiRegistrar instances = api.a;
                if (!((InstanceManager) instances.l).d(self)) {
                    PigeonErrors.t("missing-instance-error", "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.", "");
                } else {
                    io.flutter.plugin.common.BinaryMessenger messenger = (io.flutter.plugin.common.BinaryMessenger) instances.k;
                    MessageCodec codec = instances.i();
                    new BasicMessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec, null).send(kotlin.collections.CollectionsKt.listOf(self, webView, request, error), new ReplyHandler(20, cb));
                }
                return;
            }
            case 4: {
                WebViewClientImpl self = (WebViewClientImpl) first;
                WebView webView = (WebView) second;
                WebResourceRequest request = (WebResourceRequest) third;
                WebResourceResponse response = (WebResourceResponse) fourth;
                WebViewClientApi api = self.a;
                DartCallback cb = new DartCallback(12);
                ProxyApiRegistrar instances = api.a;
                if (!((InstanceManager) instances.l).d(self)) {
                    PigeonErrors.t("missing-instance-error", "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.", "");
                } else {
                    io.flutter.plugin.common.BinaryMessenger messenger = (io.flutter.plugin.common.BinaryMessenger) instances.k;
                    MessageCodec codec = instances.i();
                    new BasicMessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", codec, null).send(kotlin.collections.CollectionsKt.listOf(self, webView, request, response), new ReplyHandler(13, cb));
                }
                return;
            }
            case 5: {
                // With the first constructor, third is the owner and first and second are the
                // error code and message. fourth is passed through as the error details.
                ResultWrapper channel = (ResultWrapper) third;
                String tag = (String) first, message = (String) second;
                // Unlike kind 9, this call has no guard, so an IllegalStateException thrown by the
                // result reaches the thread running this task.
                channel.b.error(tag, message, fourth);
                return;
            }
            case 6: {
                // Kinds 6 to 8 only pass the event on to the CaptureCallback held in self.b, on
                // whichever thread runs this task. Completed, progressed and failed captures each
                // keep their own case.
                CaptureCallbackWrapper self = (CaptureCallbackWrapper) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                CaptureRequest request = (CaptureRequest) third; TotalCaptureResult result = (TotalCaptureResult) fourth;
                ((CameraCaptureSession.CaptureCallback) self.b).onCaptureCompleted(session, request, result);
                return;
            }
            case 7: {
                CaptureCallbackWrapper self = (CaptureCallbackWrapper) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                CaptureRequest request = (CaptureRequest) third; CaptureResult result = (CaptureResult) fourth;
                ((CameraCaptureSession.CaptureCallback) self.b).onCaptureProgressed(session, request, result);
                return;
            }
            case 8: {
                CaptureCallbackWrapper self = (CaptureCallbackWrapper) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                CaptureRequest request = (CaptureRequest) third; CaptureFailure failure = (CaptureFailure) fourth;
                ((CameraCaptureSession.CaptureCallback) self.b).onCaptureFailed(session, request, failure);
                return;
            }
            case 9: {
                // Same slot layout as kind 5, except that the result is an OnceResult and
                // OnceResultError carries the error call.
                OnceResult result = (OnceResult) third;
                String tag = (String) first, message = (String) second;
                kotlin.jvm.functions.Function0 task = new OnceResultError(result, tag, message, fourth);
                // Deliver once; a second use of the result is logged and ignored afterwards.
                try {
                    // task.invoke() runs only while result.b is false; once the catch sets it, every
                    // later task sharing this result does nothing.
                    if (!result.b) task.invoke();
                } catch (IllegalStateException e) {
                    // Only an IllegalStateException sets the flag. Any other exception propagates
                    // and leaves result.b unchanged, so a later task will still try to reply.
                    result.b = true;
                    // Example: if Dart has already received a reply and invoke throws, both
                    // warnings are logged under the tag "t4.k" and result.b becomes true. A second
                    // kind-9 task on the same result then skips invoke without logging anything.
                    Log.w("t4.k", "Exception occurred when using MethodChannel.Result: " + e);
                    Log.w("t4.k", "Will ignore all following usage of object: " + result.a);
                }
                return;
            }
            default: {
                // Reached by any kind outside 0 to 9. fourth goes to J without a cast, as it came
                // in.
                ImageCapture self = (ImageCapture) first;
                self.J((OutputFileOptions) second, (Executor) third, fourth);
                return;
            }
        }
    }
}
