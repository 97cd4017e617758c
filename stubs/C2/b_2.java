// Stands in for Play services' Block Store features.
package C2;

import feature.Feature;

public final class b_2 {
    public static final Feature a = new Feature(), b = new Feature(), c = new Feature(), d = new Feature(), e = new Feature();
}
