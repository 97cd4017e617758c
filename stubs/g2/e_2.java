// Stands in for Play services' GOOGLE_PLAY_SERVICES_VERSION_CODE.
package g2;

public final class e_2 {
    public static final int a = 12451000;
}
