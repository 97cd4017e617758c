// Stands in for Play services' GoogleApiAvailability: answers available (0) unless a test clears `available` (then 1, SERVICE_MISSING).
package com.google.android.gms.common;

import android.content.Context;

public final class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();
    public static boolean available = true;

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        return available ? 0 : 1;
    }
}
