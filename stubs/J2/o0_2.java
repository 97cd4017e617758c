// Stands in for CameraX's feature-group support check: fails when the camera does not support the group.
package J2;

public final class o0_2 {
    public static void a(F.L_2 cameraInfo, m1.a_2 request, B.c_2 featureGroup) throws K.d_2 {
        if (!cameraInfo.isFeatureGroupSupported(request, featureGroup)) {
            throw new IllegalArgumentException("Feature group not supported: " + featureGroup.features);
        }
    }
}
