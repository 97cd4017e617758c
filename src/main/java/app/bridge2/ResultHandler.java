/*
 * Turns the value passed to invoke into a reply on one MethodChannel.Result. Kinds 0 to 2 reply
 * right away on the calling thread. Kind 3 and every other kind post a MainThreadReply to the main
 * looper instead, carrying a LibraryResponse or an Exception.
 */
package app.bridge2;

import kotlin.collections.MapsKt;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

import replies.MainThreadReply;

import java.util.Map;
import replies.LibraryResponse;

/**
 * Completion callback whose kind picks how `it` becomes a reply; it always returns kotlin.Unit.
 */
public final class ResultHandler implements listeners.SuccessCallback {
    public final int kind;
    public final MethodChannel.Result reply;

    public ResultHandler(MethodChannel.Result reply, int kind) {
        this.kind = kind;
        this.reply = reply;
    }

    @Override public final Object invoke(Object it) {
        switch (kind) {
            case 0:
                {
                    // Always a two-entry map. For example, it = false gives {available: true, e2e:
                    // false}.
                    kotlin.Pair[] pairs = new kotlin.Pair[2];
                    Boolean e2e = (Boolean) it;
                    pairs[0] = new kotlin.Pair("available", Boolean.TRUE);
                    pairs[1] = new kotlin.Pair("e2e", e2e);
                    Map map = MapsKt.mapOf(pairs);
                    reply.success(map);
                    break;
                }
            case 1:
                // Kinds 1 and 2 ignore it and reply with null.
                reply.success(null);
                break;
            case 2:
                reply.success(null);
                break;
            case 3:
                {
                    // Reply on the main thread.
                    LibraryResponse data = (LibraryResponse) it;
                    // A new main-looper Handler is made on each call. MainThreadReply gets tag 9
                    // with the reply first, while the default branch uses tag 10 with the
                    // exception first.
                    new Handler(Looper.getMainLooper()).post(new MainThreadReply(9, reply, data));
                    break;
                }
            default:
                {
                    // Any kind other than 0 to 3 needs it to be an Exception, or the cast throws.
                    Exception it2 = (Exception) it;
                    new Handler(Looper.getMainLooper()).post(new MainThreadReply(10, it2, reply));
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
