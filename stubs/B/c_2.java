// Stands in for CameraX's FeatureGroup: a set of features.
package B;

import java.util.Set;

public final class c_2 {
    public final Set features;

    public c_2(Set features) {
        this.features = features;
    }
}
