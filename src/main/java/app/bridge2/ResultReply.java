package app.bridge2;

import F4.p;

// Sends a finished call's outcome to the channel reply; failures report only the exception's
// class name, except NoLockException which reports "NO_LOCK" with its message.
public final class ResultReply implements Runnable {
    public final int kind;
    public final Object value;
    public final p reply;

    public ResultReply(Object value, p reply, int kind) {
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
                p channelResult = reply;
                // A successful value that is not a String throws ClassCastException here instead
                // of replying.
                if (err == null) channelResult.c((String) invokeResult);
                else channelResult.b("ERROR", err.getClass().getSimpleName(), null);
                return;
            }
            default: {
                Object invokeResult = value;
                Throwable err = invokeResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) invokeResult).exception : null;
                p channelResult = reply;
                if (err == null) {
                    channelResult.c(invokeResult);
                } else if (err instanceof NoLockException) {
                    channelResult.b("NO_LOCK", err.getMessage(), null);
                } else {
                    channelResult.b("ERROR", err.getClass().getSimpleName(), null);
                }
                return;
            }
        }
    }
}
