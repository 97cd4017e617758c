// Stands in for CameraX's FeatureGroup: a set of features.
package camerax;

import java.util.Set;

public final class FeatureGroup {
    public final Set features;

    public FeatureGroup(Set features) {
        this.features = features;
    }
}
