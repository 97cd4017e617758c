/*
 * sign is answered directly through a biometric prompt. Every other method becomes a task from
 * task(call), and the tasks run one at a time on a single-thread executor. Each task's value, or
 * its thrown failure wrapped as a Kotlin Result, is posted to the main Handler for ResultReply to
 * send back. Methods that task does not map are answered with notImplemented at once.
 */
package engine;

import android.os.Handler;
import android.os.Looper;

import app.bridge.MultiplexCallback;
import app.bridge2.AuthCallback;
import app.bridge2.CertChecker;
import app.bridge2.NamedThreadFactory;
import app.bridge2.ResultReply;
import app.bridge2.ValueProvider;
import app.nfc.TaskRunner;
import app.platform.PlatformBridge;

import biometric.PromptInfo;

import com.ixraro.ixraro_mobile.MainActivity;
import com.ixraro.ixraro_mobile.R;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.security.PrivateKey;
import java.security.Signature;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import biometric.CryptoObject;

import biometric.AnswerFlag;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

// The activity's keys channel (com.ixraro/keys): each call runs its key task on the "eq-wallet"
// thread, and ResultReply answers it on the main thread.
public final class ActivityChannel extends PlatformBridge implements MethodChannel.MethodCallHandler {
    /**
     * A single thread, so key tasks never overlap and run in arrival order.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
    final Handler main = new Handler(Looper.getMainLooper());

    public ActivityChannel(MainActivity activity, BinaryMessenger messenger) {
        super(activity);
        channel = new MethodChannel(messenger, "com.ixraro/keys");
        // The constructor registers the channel itself, because the protected super constructor
        // registers none.
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("sign".equals(call.method)) {
            sign(call.argument("alias"), call.argument("data"), result);
            return;
        }
        Function0<?> task = task(call);
        if (task == null) {
            result.notImplemented();
            return;
        }
        executor.execute(() -> {
            Object value;
            // Any Throwable, Errors included, becomes a failure value, so a ResultReply is posted
            // whether the task succeeds or fails.
            try {
                value = task.invoke();
            } catch (Throwable t) {
                value = ResultKt.createFailure(t);
            }
            // Flutter channel replies must be made on the platform's main thread, hence the post.
            main.post(new ResultReply(value, result, 1));
        });
    }

    // The user unlocks the alias's key with a biometric prompt, and AuthCallback signs data with it.
    void sign(String alias, byte[] data, MethodChannel.Result result) {
        try {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            // No password is passed for the AndroidKeyStore entry; if this or any later step
            // throws, the catch below answers the call.
            signature.initSign((PrivateKey) keyStore().getKey(alias, null));
            MainActivity activity = (MainActivity) this.activity;
            PromptInfo info = new PromptInfo();
            info.negativeButtonText = activity.getString(R.string.sign_cancel);
            // The initialised Signature travels into the prompt inside a CryptoObject, and
            // AuthCallback holds the data and the result for the reply.
            new MultiplexCallback(activity, activity.getMainExecutor(), new AuthCallback(new AnswerFlag(), result, data))
                    .authenticate(info, new CryptoObject(signature));
        } catch (Exception e) {
            // Only the exception's simple class name reaches Dart, as the error message.
            result.error("ERROR", e.getClass().getSimpleName(), null);
        }
    }

    /**
     * Returns null for any method it does not map, which onMethodCall turns into notImplemented;
     * each argument is read by name from the call.
     */
    Function0<?> task(MethodCall call) {
        switch (call.method) {
            case "generateKeys": return new TaskRunner(this, call.argument("challenge"), call.argument("count"), 4);
            case "listKeys": return new ValueProvider(this);
            case "deleteKeys": return new CertChecker(this, call.argument("aliases"), 0);
            case "verifyChain": return new CertChecker(this, call.argument("chain"), 1);
            default: return null;
        }
    }
}
