// Stand-in for Flutter's FlutterLoader: Flutter assets sit under flutter_assets/ in the APK assets.
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
    public String getLookupKeyForAsset(String asset) {
        return "flutter_assets/" + asset;
    }
}
