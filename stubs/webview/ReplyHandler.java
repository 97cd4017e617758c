// Stand-in for the webview plugin's pigeon reply handler: turns Dart's reply to a call into the
// kotlin.Result that its callback takes ([code, message, details] is an error, no list a channel error).
package webview;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplyHandler implements BasicMessageChannel.Reply {
    public final Function1<Object, ?> callback;

    public ReplyHandler(int kind, Function1<Object, ?> callback) {
        this.callback = callback;
    }

    @Override
    public void reply(Object reply) {
        if (!(reply instanceof List)) {
            callback.invoke(PigeonErrors.t("channel-error", "Unable to establish connection on channel.", ""));
        } else if (((List<?>) reply).size() > 1) {
            List<?> error = (List<?>) reply;
            callback.invoke(PigeonErrors.t((String) error.get(0), (String) error.get(1), error.get(2)));
        } else {
            callback.invoke(Unit.INSTANCE);
        }
    }
}
