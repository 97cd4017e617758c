// Stand-in for the Flutter engine: it holds the DartExecutor whose messenger carries the
// platform channels, and the NFC intent dispatcher that the NFC plugin would install.
package io.flutter.embedding.engine;

import android.content.Context;

import dispatch.NfcDispatcher;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    public final Context context;
    public final DartExecutor dartExecutor = new DartExecutor();
    public NfcDispatcher dispatcher = new NfcDispatcher();

    public FlutterEngine(Context context) {
        this.context = context;
    }
}
