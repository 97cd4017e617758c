/*
 * Forwards each image-release notification to the stored executor, wrapping the callback and the
 * writer in a CaptureDispatcher. The executor decides which thread runs the callback.
 */
package app.listener;

import app.future.CaptureDispatcher;

import android.media.ImageWriter;

import java.util.concurrent.Executor;

public final class ImageReleaseListener implements ImageWriter.OnImageReleasedListener {
    public final Executor executor;
    public final ImageWriter.OnImageReleasedListener callback;

    public ImageReleaseListener(Executor executor, ImageWriter.OnImageReleasedListener callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onImageReleased(ImageWriter imageWriter) {
        executor.execute(new CaptureDispatcher(29, callback, imageWriter));
    }
}
