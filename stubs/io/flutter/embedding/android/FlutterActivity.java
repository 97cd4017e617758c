// Stand-in for Flutter's FlutterActivity (the host side of the engine): on create it makes a
// FlutterEngine, a FlutterFragment running it, and lets the app configure the engine.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    public FlutterFragment flutterFragment;
    public FlutterEngine flutterEngine;
    private final FragmentManager fragmentManager = new FragmentManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        flutterFragment = new FlutterFragment(flutterEngine, false);
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
