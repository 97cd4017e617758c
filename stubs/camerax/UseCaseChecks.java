// Stands in for CameraX's use-case checks: z tells a video capture use case.
package camerax;

public final class UseCaseChecks {
    public static boolean z(UseCase useCase) {
        return useCase.isVideoCapture;
    }
}
