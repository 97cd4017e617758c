// Stand-in for ML Kit face detection log: the log event name.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum n5_2 {
    OPTIONAL_MODULE_FACE_DETECTION_CREATE
}
