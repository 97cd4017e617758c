// Stands in for CameraX's unsupported feature-group result.
package D;

public final class c_2 extends f_2 {
    public static final c_2 a = new c_2();
}
