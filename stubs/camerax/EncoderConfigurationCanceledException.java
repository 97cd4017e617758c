// Stands in for the video encoder's "configuration canceled" exception.
package camerax;

public class EncoderConfigurationCanceledException extends RuntimeException {
}
