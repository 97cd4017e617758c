// Stands in for CameraX's feature-group request: required features (m) and use cases (o).
package camerax;

import java.util.Set;

public final class FeatureGroupRequest {
    public final Set m;
    public final Object o;

    public FeatureGroupRequest(Set m, Object o) {
        this.m = m;
        this.o = o;
    }
}
