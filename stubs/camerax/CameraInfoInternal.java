// Stands in for CameraX's CameraInfoInternal: whether it supports a resolved feature group.
package camerax;

public interface CameraInfoInternal {
    boolean isFeatureGroupSupported(FeatureGroupRequest request, FeatureGroup featureGroup);
}
