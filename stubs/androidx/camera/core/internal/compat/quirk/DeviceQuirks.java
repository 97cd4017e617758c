// Stands in for CameraX's DeviceQuirks: the quirks loaded for this device, found by class.
package androidx.camera.core.internal.compat.quirk;

import java.util.ArrayList;
import java.util.List;

public final class DeviceQuirks {
    public static final List<Object> quirks = new ArrayList<>();

    public static Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) return quirk;
        }
        return null;
    }
}
