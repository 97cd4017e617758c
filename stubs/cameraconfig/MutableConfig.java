// Stand-in for CameraX MutableOptionsBundle: the option values set on it.
package cameraconfig;

import java.util.HashMap;
import java.util.Map;

public class MutableConfig {
    public final Map<ConfigOption, Object> values = new HashMap<>();

    public static MutableConfig create() {
        return new MutableConfig();
    }

    public void insertOption(ConfigOption option, OptionPriority priority, Object value) {
        values.put(option, value);
    }
}
