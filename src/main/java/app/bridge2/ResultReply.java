package app.bridge2;

import io.flutter.plugin.common.MethodChannel;

// Sends a finished call's outcome to the channel reply; failures report only the exception's
// class name, except NoLockException which reports "NO_LOCK" with its message.
public final class ResultReply implements Runnable {
    public final int kind;
    public final Object value;
    public final MethodChannel.Result reply;

    public ResultReply(Object value, MethodChannel.Result reply, int kind) {
        this.kind = kind;
        this.value = value;
        this.reply = reply;
    }

    @Override public final void run() {
        switch (kind) {
            case 0: {
                Object invokeResult = value;
                // Anything but a Result.Failure is taken as success; a failure is reported as a
                // failure.
                Throwable err = invokeResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) invokeResult).exception : null;
                // A successful value that is not a String throws ClassCastException here instead
                // of replying.
                if (err == null) reply.success((String) invokeResult);
                else reply.error("ERROR", err.getClass().getSimpleName(), null);
                return;
            }
            default: {
                Object invokeResult = value;
                Throwable err = invokeResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) invokeResult).exception : null;
                if (err == null) {
                    reply.success(invokeResult);
                } else if (err instanceof NoLockException) {
                    reply.error("NO_LOCK", err.getMessage(), null);
                } else {
                    reply.error("ERROR", err.getClass().getSimpleName(), null);
                }
                return;
            }
        }
    }
}
