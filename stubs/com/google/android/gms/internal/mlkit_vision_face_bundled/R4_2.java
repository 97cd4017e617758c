// Stand-in for ML Kit face detection log: the classification mode.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum R4_2 {
    NO_CLASSIFICATIONS, ALL_CLASSIFICATIONS
}
