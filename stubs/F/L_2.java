// Stands in for CameraX's CameraInfoInternal: whether it supports a resolved feature group.
package F;

public interface L_2 {
    boolean isFeatureGroupSupported(m1.a_2 request, B.c_2 featureGroup);
}
