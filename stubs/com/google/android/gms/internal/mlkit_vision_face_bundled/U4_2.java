// Stand-in for ML Kit face detection log: the performance mode.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum U4_2 {
    FAST, ACCURATE
}
