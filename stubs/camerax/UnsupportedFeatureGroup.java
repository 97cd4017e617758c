// Stands in for CameraX's unsupported feature-group result.
package camerax;

public final class UnsupportedFeatureGroup extends FeatureGroupResolution {
    public static final UnsupportedFeatureGroup a = new UnsupportedFeatureGroup();
}
