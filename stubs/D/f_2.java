// Stands in for CameraX's feature-group resolution result.
package D;

public abstract class f_2 {
}
