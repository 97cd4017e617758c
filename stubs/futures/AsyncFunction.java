// Stands in for Guava's AsyncFunction marker as the camera futures use it.
package futures;

public interface AsyncFunction {
}
