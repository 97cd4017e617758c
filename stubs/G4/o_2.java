// Stand-in for a plugin's method-call result wrapper: b is the Flutter result it answers.
package G4;

import F4.p;

public class o_2 {
    public final p b;

    public o_2(p b) {
        this.b = b;
    }
}
