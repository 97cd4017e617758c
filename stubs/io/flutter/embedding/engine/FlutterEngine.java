// Stand-in for the Flutter engine: it holds the DartExecutor whose messenger carries the
// platform channels, the engine's own system channels (navigation, key events, mouse cursor,
// sensitive content, back gesture), and the NFC intent dispatcher that the NFC plugin would install.
package io.flutter.embedding.engine;

import android.content.Context;

import dispatch.NfcDispatcher;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    public final DartExecutor dartExecutor = new DartExecutor();
    public NfcDispatcher dispatcher = new NfcDispatcher();

    public FlutterEngine(Context context) {
        new app.plugin.PluginHandler(dartExecutor);
        new app.plugin.PluginHandler((io.flutter.plugin.common.BinaryMessenger) dartExecutor);
        new app.bridge.MultiplexCallback(dartExecutor, 4);
        new app.bridge.MultiplexCallback(dartExecutor, 6);
        new app.bridge.MultiplexCallback(dartExecutor, 0);
    }
}
