package credentials;

import android.os.Handler;
import android.os.Looper;

import app.bridge2.CallbackTask;
import app.bridge2.NamedThreadFactory;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The native core's channel (com.ixraro/native): each call goes to NativeBridge.call on the
// "eq-native" thread (CallbackTask kind 0), whose answer is posted back through l, the main Handler.
public final class CredentialChannel implements MethodChannel.MethodCallHandler {
    public final Handler l = new Handler(Looper.getMainLooper());
    final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));

    public CredentialChannel(BinaryMessenger messenger) {
        new MethodChannel(messenger, "com.ixraro/native").setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        executor.execute(new CallbackTask(call.method, (String) call.arguments, this, result, 0));
    }
}
