// Stand-in for the webview plugin's pigeon error helper: the failed kotlin.Result of a call to Dart.
package webview;

import camerax.PigeonException;

import kotlin.ResultKt;

public final class PigeonErrors {
    public static Object t(String code, String message, Object details) {
        return ResultKt.createFailure(new PigeonException(code, message, details));
    }
}
