// Stand-in for the once-only result's error delivery: invoke answers the wrapped result.
package t4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class h implements Function0<Unit> {
    final i_2 result;
    final String code;
    final String message;
    final Object details;

    public h(i_2 result, String code, String message, Object details) {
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
