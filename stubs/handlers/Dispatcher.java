// Stand-in for Flutter's mouse-cursor (kind 5) and sensitive-content (kind 7) channel handlers, which
// pass each call to the handler their MultiplexCallback holds (notImplemented while it holds none),
// and for CameraX's end-of-stream callback (kind 20), which reports a failed termination to the encoder.
package handlers;

import app.bridge.MultiplexCallback;

import codec.Encoder;

import futures.FutureCallback;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class Dispatcher implements MethodChannel.MethodCallHandler, FutureCallback {
    public final MultiplexCallback target;

    public Dispatcher(int kind, MultiplexCallback target) {
        this.target = target;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Object handler = target.payload;
        if (handler == null) {
            result.notImplemented();
            return;
        }
        ((MethodChannel.MethodCallHandler) handler).onMethodCall(call, result);
    }

    @Override
    public void onSuccess(Object result) {
        // The buffer ended normally: nothing to report.
    }

    @Override
    public void onFailure(Throwable error) {
        ((Encoder) target.payload).handleError(0, error.getMessage(), error);
    }
}
