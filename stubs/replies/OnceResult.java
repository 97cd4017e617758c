// Stand-in for a plugin's once-only MethodChannel.Result: a is the result; b is set once using it
// failed, and every later use is ignored.
package replies;

import io.flutter.plugin.common.MethodChannel;

public final class OnceResult {
    public final MethodChannel.Result a;
    public boolean b;

    public OnceResult(MethodChannel.Result a) {
        this.a = a;
    }
}
