// Stand-in for a key event sent to the framework, waiting for its reply: the callback to answer.
package keyevents;

public final class PendingKeyEvent {
    public final Object callback;

    public PendingKeyEvent(Object callback) {
        this.callback = callback;
    }
}
