// Stand-in for Flutter's FlutterFragment: its delegate tells which engine it runs and whether
// that engine came from the host.
package io.flutter.embedding.android;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragment extends Fragment {
    public static final class Delegate {
        public FlutterEngine engine;
        public boolean isFlutterEngineFromHost;
    }

    public final Delegate delegate = new Delegate();

    public FlutterFragment(FlutterEngine engine, boolean fromHost) {
        delegate.engine = engine;
        delegate.isFlutterEngineFromHost = fromHost;
    }
}
