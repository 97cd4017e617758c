// Stand-in for the once-only result's error delivery: invoke answers the wrapped result.
package replies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnceResultError implements Function0<Unit> {
    final OnceResult result;
    final String code;
    final String message;
    final Object details;

    public OnceResultError(OnceResult result, String code, String message, Object details) {
        this.result = result;
        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Override
    public Unit invoke() {
        result.a.error(code, message, details);
        return Unit.INSTANCE;
    }
}
