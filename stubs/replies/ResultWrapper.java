// Stand-in for a plugin's method-call result wrapper: b is the Flutter result it answers.
package replies;

import io.flutter.plugin.common.MethodChannel;

public class ResultWrapper {
    public final MethodChannel.Result b;

    public ResultWrapper(MethodChannel.Result b) {
        this.b = b;
    }
}
