// Stand-in name: F4.p is the short name the library fragments give Flutter's method-call result
// (c = success, b = error, a = notImplemented). io.flutter.plugin.common.MethodChannel.Result
// implements it, so one result object flows through every handler.
package F4;

public interface p {
    void c(Object result);

    void b(String errorCode, String errorMessage, Object errorDetails);

    void a();
}
