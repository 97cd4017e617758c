// Stands in for CameraX's feature-group request: required features (m) and use cases (o).
package m1;

import java.util.Set;

public final class a_2 {
    public final Set m;
    public final Object o;

    public a_2(Set m, Object o) {
        this.m = m;
        this.o = o;
    }
}
