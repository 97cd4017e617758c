// Stands in for Firebase encoders' FieldDescriptor and its builder: a field known by its annotations.
package descriptors;

import java.util.HashMap;
import java.util.Map;

public final class DescriptorFactory {
    public final Map<Class<?>, Object> properties;

    private DescriptorFactory(Map<Class<?>, Object> properties) {
        this.properties = properties;
    }

    public static Map<Class<?>, Object> property(Class<?> type, Object annotation) {
        Map<Class<?>, Object> map = new HashMap<>();
        map.put(type, annotation);
        return map;
    }

    public static DescriptorFactory create(Map<Class<?>, Object> properties) {
        return new DescriptorFactory(properties);
    }
}
