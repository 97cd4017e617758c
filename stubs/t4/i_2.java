// Stand-in for a plugin's once-only MethodChannel.Result: a is the result; b is set once using it
// failed, and every later use is ignored.
package t4;

import io.flutter.plugin.common.MethodChannel;

public final class i_2 {
    public final MethodChannel.Result a;
    public boolean b;

    public i_2(MethodChannel.Result a) {
        this.a = a;
    }
}
