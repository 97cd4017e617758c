// Stand-in for ML Kit face detection log: the contour mode.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum S4_2 {
    NO_CONTOURS, ALL_CONTOURS
}
