// Stands in for Guava's AsyncFunction marker as the camera futures use it.
package Y2;

public interface a_2 {
}
