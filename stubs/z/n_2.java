// Stands in for the video encoder's "configuration canceled" exception.
package z;

public class n_2 extends RuntimeException {
}
