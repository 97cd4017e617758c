// Stands in for CameraX's feature-group support check: fails when the camera does not support the group.
package camerax;

public final class FeatureGroupSupport {
    public static void a(CameraInfoInternal cameraInfo, FeatureGroupRequest request, FeatureGroup featureGroup) throws CameraUnavailableException {
        if (!cameraInfo.isFeatureGroupSupported(request, featureGroup)) {
            throw new IllegalArgumentException("Feature group not supported: " + featureGroup.features);
        }
    }
}
