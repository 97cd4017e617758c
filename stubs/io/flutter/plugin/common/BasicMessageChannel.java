// Stand-in for Flutter's BasicMessageChannel (the pigeon and key-event channels) over the
// BinaryMessenger stand-in; the codec argument is not used, values pass as they are.
package io.flutter.plugin.common;

public class BasicMessageChannel {
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }

    public final BinaryMessenger messenger;
    public final String name;

    /** The task queue argument of the engine's API is accepted and not used: replies run inline. */
    public BasicMessageChannel(BinaryMessenger messenger, String name, Object codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    public void send(Object message, Reply callback) {
        messenger.send(name, message, callback == null ? null : callback::reply);
    }
}
