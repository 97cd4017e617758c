// Stands in for CameraX's error naming the use case a feature needs.
package D;

public final class e_2 {
    public final String requiredUseCase;
    public final A.a_2 feature;

    public e_2(String requiredUseCase, A.a_2 feature) {
        this.requiredUseCase = requiredUseCase;
        this.feature = feature;
    }
}
