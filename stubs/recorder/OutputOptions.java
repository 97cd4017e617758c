// Stand-in for CameraX FileOutputOptions: the output file.
package recorder;

import java.io.File;

public class OutputOptions {
    public final Settings settings = new Settings();

    public static class Settings {
        public File file;
    }
}
