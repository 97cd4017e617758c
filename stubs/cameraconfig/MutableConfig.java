// Stand-in for CameraX MutableOptionsBundle: option values with the priority they were set at.
package cameraconfig;

import java.util.HashMap;
import java.util.Map;

public class MutableConfig {
    public final Map<ConfigOption, Object> values = new HashMap<>();
    public final Map<ConfigOption, OptionPriority> priorities = new HashMap<>();

    public static MutableConfig create() {
        return new MutableConfig();
    }

    public void insertOption(ConfigOption option, OptionPriority priority, Object value) {
        values.put(option, value);
        priorities.put(option, priority);
    }
}
