// Stands in for Play services' GOOGLE_PLAY_SERVICES_VERSION_CODE.
package com.google.android.gms.common;

public final class GoogleApiAvailabilityLight {
    public static final int a = 12451000;
}
