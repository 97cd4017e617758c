// Stand-in for the Flutter engine's binary messenger. No codec runs here: messages and replies
// pass between the Dart side and the platform side as the objects they are.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Receives a message from the other side and answers it through the reply. */
    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    /** Carries the answer to one message; null means no answer (not implemented). */
    interface BinaryReply {
        void reply(Object reply);
    }

    /** Sends a message to the Dart side on the named channel. */
    void send(String channel, Object message, BinaryReply callback);

    /** Sets (or, with null, clears) the platform handler of a channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
