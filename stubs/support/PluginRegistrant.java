// Stand-in for Flutter's generated plugin registrant (GeneratedPluginRegistrant). This build has no
// plugin packages, so beyond what the engine stand-in already carries there is nothing to register.
package support;

import io.flutter.embedding.engine.FlutterEngine;

public final class PluginRegistrant {
    public static void register(FlutterEngine engine) {
    }
}
