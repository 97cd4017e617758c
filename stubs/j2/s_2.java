// Stands in for Play services' Preconditions.checkNotEmpty.
package j2;

public final class s_2 {
    public static String e(String value, Object message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }
}
