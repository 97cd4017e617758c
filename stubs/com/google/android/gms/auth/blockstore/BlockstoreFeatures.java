// Stands in for Play services' Block Store features.
package com.google.android.gms.auth.blockstore;

import feature.Feature;

public final class BlockstoreFeatures {
    public static final Feature a = new Feature(), b = new Feature(), c = new Feature(), d = new Feature(), e = new Feature();
}
