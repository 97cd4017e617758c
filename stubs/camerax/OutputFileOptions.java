// Stands in for CameraX's ImageCapture.OutputFileOptions: where a taken picture is to be saved.
package camerax;

public class OutputFileOptions {
}
