// Stands in for Play services' Preconditions.checkNotEmpty.
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static String checkNotEmpty(String value, Object message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }
}
