// Stands in for CameraX's LargeJpegImageQuirk: the listed Samsung models (a) and the other affected devices (e()).
package androidx.camera.core.internal.compat.quirk;

import java.util.HashSet;
import java.util.Set;

public class LargeJpegImageQuirk {
    public static final Set<String> a = new HashSet<>();
    public static boolean otherDevice;

    public static boolean e() {
        return otherDevice;
    }
}
