// Stand-in for Flutter's BasicMessageChannel (the pigeon and key-event channels) over the
// BinaryMessenger stand-in; the codec argument is kept, values pass as they are.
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
    public final Object codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, Object codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** The task queue argument of the engine's API is accepted and not used: replies run inline. */
    public BasicMessageChannel(BinaryMessenger messenger, String name, Object codec, Object taskQueue) {
        this(messenger, name, codec);
    }

    public void send(Object message, Reply callback) {
        messenger.send(name, message, callback == null ? null : callback::reply);
    }

    public void setMessageHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> handler.onMessage(message, reply::reply));
    }
}
