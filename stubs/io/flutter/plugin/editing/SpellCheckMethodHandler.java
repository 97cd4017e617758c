// Stands in for Flutter's spell-check handler.
package io.flutter.plugin.editing;

public interface SpellCheckMethodHandler {
    void initiateSpellCheck(String locale, String text, io.flutter.plugin.common.MethodChannel.Result result);
}
