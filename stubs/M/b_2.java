// Stands in for CameraX's DeviceQuirks: the quirks loaded for this device, found by class.
package M;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public static final b_2 a = new b_2();
    public final List<Object> quirks = new ArrayList<>();

    public Object g(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) return quirk;
        }
        return null;
    }
}
