// Stand-in for the webview plugin's pigeon callback on the kotlin.Result of a call to Dart; kind 12
// is the callback of a Dart method that returns nothing, which takes the outcome and is done.
package webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DartCallback implements Function1<Object, Unit> {
    public DartCallback(int kind) {
    }

    @Override
    public Unit invoke(Object outcome) {
        return Unit.INSTANCE;
    }
}
