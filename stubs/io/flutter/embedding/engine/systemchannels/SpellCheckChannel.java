// Stands in for Flutter's SpellCheckChannel: k is its handler.
package io.flutter.embedding.engine.systemchannels;

public final class SpellCheckChannel {
    public Object k;
}
