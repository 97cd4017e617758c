// Stands in for CameraX's error naming the use case a feature needs.
package camerax;

public final class RequiredUseCaseError {
    public final String requiredUseCase;
    public final GroupableFeature feature;

    public RequiredUseCaseError(String requiredUseCase, GroupableFeature feature) {
        this.requiredUseCase = requiredUseCase;
        this.feature = feature;
    }
}
