// Stand-in for Flutter's default channel handler (back gesture, navigation): answers every call with success(null).
package stubs;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class StubHandler implements MethodChannel.MethodCallHandler {
    public StubHandler(int kind) {
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.success(null);
    }
}
