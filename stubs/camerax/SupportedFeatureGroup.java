// Stands in for CameraX's resolved (supported) feature group.
package camerax;

public final class SupportedFeatureGroup extends FeatureGroupResolution {
    public final FeatureGroup featureGroup;

    public SupportedFeatureGroup(FeatureGroup featureGroup) {
        this.featureGroup = featureGroup;
    }
}
