// Stands in for Flutter's SpellCheckChannel: the handler its calls reach.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.editing.SpellCheckMethodHandler;

public final class SpellCheckChannel {
    public SpellCheckMethodHandler spellCheckMethodHandler;
}
