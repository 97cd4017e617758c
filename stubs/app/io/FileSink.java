// Stand-in for CameraX's on-disk capture callback with its output file and options.
package app.io;

import app.core.CameraError;
import app.store.CacheOptions;

import java.io.File;

public abstract class FileSink {
    public final File file;
    public final CacheOptions options;

    public FileSink(File file, CacheOptions options) {
        this.file = file;
        this.options = options;
    }

    public abstract void onError(CameraError error);
}
