/*
 * Static helpers, each making one newer platform call so callers keep it out of their own code.
 * They configure an ImageReader.Builder, turn off auto handwriting on a View, read typed Intent
 * extras, build PackageManager flag objects, adjust SurfaceControl crop and visibility, register
 * back callbacks and wait on a SyncFence.
 */
package app.bridge2;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.net.Uri;
import android.view.SurfaceControl;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

// Static helpers that each wrap a single newer platform API call.
public abstract class AndroidCompat {
    public static ImageReader.Builder newImageReaderBuilder(int w, int h) {
        return new ImageReader.Builder(w, h);
    }

    /**
     * Caps how many images may be acquired from the reader at the same time at four.
     */
    public static void limitImagesToFour(ImageReader.Builder b) { b.setMaxImages(4); }

    /**
     * Same as limitImagesToFour but with a cap of seven.
     */
    public static void limitImagesToSeven(ImageReader.Builder b) { b.setMaxImages(7); }

    public static void disableAutoHandwriting(View view) { view.setAutoHandwritingEnabled(false); }

    /**
     * Throws ClassCastException when o is not an OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback asBackCallback(Object o) {
        return (OnBackInvokedCallback) o;
    }

    public static Object getStreamExtra(Intent i) {
        // The typed overload yields a Uri, or null when the intent has no stream extra.
        return i.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    public static Object getChosenComponentExtra(Intent i) {
        return i.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.class);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        // Wraps GET_PERMISSIONS so the PackageInfo returned also lists the package's permissions.
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlagsDefault() {
        // A value of zero sets no resolve flags.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static void applyPrivateImageFormat(ImageReader.Builder b) { b.setImageFormat(ImageFormat.PRIVATE); }

    public static void applySampledImageUsage(ImageReader.Builder b) { b.setUsage(HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE); }

    public static void setCropRect(SurfaceControl.Transaction t, SurfaceControl s, Rect r) { t.setCrop(s, r); }

    public static void makeVisible(SurfaceControl.Builder b) { b.setHidden(false); }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Overlay priority puts this callback ahead of callbacks registered at default priority.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlagsDefaultOnly() {
        // MATCH_DEFAULT_ONLY limits matches to activities that accept CATEGORY_DEFAULT.
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static void noOp() { }

    public static void awaitFence(SyncFence fence) {
        // Blocks the calling thread until the fence signals, with no timeout.
        fence.awaitForever();
    }
}
