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

    public void send(Object message, Reply callback) {
        messenger.send(name, message, callback == null ? null : callback::reply);
    }

    public void setMessageHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : handler::onMessage);
    }
}
