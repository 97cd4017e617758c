// Stands in for Play services' per-API feature lists; the cloud-messaging one names none here.
package apifeatures;

import feature.Feature;

public final class FeatureSets {
    public static final Feature[] cloudMessaging = new Feature[0];
}
