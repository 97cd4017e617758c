// Stand-in for ML Kit face detection log: the module type.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum l5_2 {
    TYPE_THICK
}
