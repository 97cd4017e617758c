// Stands in for CameraX's use-case checks: isVideoCapture tells a video capture use case.
package camerax;

public final class UseCaseChecks {
    public static boolean isVideoCapture(UseCase useCase) {
        return useCase.isVideoCapture;
    }
}
