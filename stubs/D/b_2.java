// Stands in for CameraX's resolved (supported) feature group.
package D;

public final class b_2 extends f_2 {
    public final B.c_2 featureGroup;

    public b_2(B.c_2 featureGroup) {
        this.featureGroup = featureGroup;
    }
}
