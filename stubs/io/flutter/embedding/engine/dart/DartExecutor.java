// Stand-in for the Flutter engine's DartExecutor. Its binary messenger routes each message from
// the Dart side to the handler the platform code set for that channel, and records every message
// the platform code sends to the Dart side (there is no Dart side here to answer them).
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DartExecutor implements BinaryMessenger {
    public final BinaryMessenger binaryMessenger = this;
    public final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    /** Each message sent to the Dart side, as {channel, message}. */
    public final List<Object[]> sentToDart = new ArrayList<>();

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        sentToDart.add(new Object[]{channel, message});
        if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers a message as the Dart side would; a channel without a handler answers null. */
    public void handleMessageFromDart(String channel, Object message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
