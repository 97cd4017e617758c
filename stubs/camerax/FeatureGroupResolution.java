// Stands in for CameraX's feature-group resolution result.
package camerax;

public abstract class FeatureGroupResolution {
}
