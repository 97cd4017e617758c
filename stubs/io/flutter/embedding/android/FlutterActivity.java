// Stand-in for Flutter's FlutterActivity (the host side of the engine): on create it makes a
// FlutterEngine, a FlutterFragment running it, and lets the app configure the engine. As the
// AndroidX ComponentActivity under it, it owns a lifecycle and the activity-result registry.
package io.flutter.embedding.android;

import activity.result.ActivityResultCallback;
import activity.result.ResultLauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import io.flutter.embedding.engine.FlutterEngine;

import registry.ResultRegistry;

import support.ResultContract;

public class FlutterActivity extends Activity implements LifecycleOwner, fragments.HostActivity {
    public FlutterFragment flutterFragment;
    public FlutterEngine flutterEngine;
    private final FragmentManager fragmentManager = new FragmentManager(this);
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public final ResultRegistry resultRegistry = new ResultRegistry(this);
    private int nextLocalRequestCode;

    public final ResultLauncher registerForActivityResult(ResultContract contract, ActivityResultCallback<?> callback) {
        return resultRegistry.register("activity_rq#" + nextLocalRequestCode++, this, contract, callback);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach only the registry here, whereas Flutter's FlutterActivity hands them to
        // the engine's plugins through its delegate.
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        flutterFragment = new FlutterFragment(flutterEngine, false);
        configureFlutterEngine(flutterEngine);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /**
     * The empty default registers no plugins, unlike Flutter's FlutterActivity, whose default
     * registers the generated plugins with the engine.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public FragmentManager getFragmentHost() {
        return fragmentManager;
    }
}
