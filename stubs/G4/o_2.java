// Stand-in for a plugin's method-call result wrapper: b is the Flutter result it answers.
package G4;

import io.flutter.plugin.common.MethodChannel;

public class o_2 {
    public final MethodChannel.Result b;

    public o_2(MethodChannel.Result b) {
        this.b = b;
    }
}
