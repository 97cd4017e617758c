// Stand-in for ML Kit face detection log: the landmark mode.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum T4_2 {
    NO_LANDMARKS, ALL_LANDMARKS
}
