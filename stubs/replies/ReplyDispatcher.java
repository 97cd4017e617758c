// Stand-in for the pigeon reply helpers: [result] on success, [class, message, details] on failure.
package replies;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

import java.util.Arrays;
import java.util.Collections;

public final class ReplyDispatcher {
    public static void deliverSuccess(Void value, Reply reply) {
        reply.reply(Collections.singletonList(value));
    }

    public static void deliverFailure(Throwable error, Reply reply) {
        reply.reply(Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)));
    }
}
