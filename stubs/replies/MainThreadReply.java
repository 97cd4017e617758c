// Stand-in for a library's main-thread reply task: kind 9 answers the reply (a) with the value (b),
// kind 10 answers the reply (b) with the error of the exception (a).
package replies;

import io.flutter.plugin.common.MethodChannel;

public final class MainThreadReply implements Runnable {
    final int kind;
    final Object a;
    final Object b;

    public MainThreadReply(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 9) ((MethodChannel.Result) a).success(b);
        else ((MethodChannel.Result) b).error("ERROR", ((Exception) a).getMessage(), null);
    }
}
