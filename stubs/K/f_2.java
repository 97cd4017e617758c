// Stands in for CameraX's use-case checks: z tells a video capture use case.
package K;

public final class f_2 {
    public static boolean z(z.E0_2 useCase) {
        return useCase.isVideoCapture;
    }
}
