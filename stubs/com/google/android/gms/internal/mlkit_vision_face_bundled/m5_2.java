// Stand-in for ML Kit face detection log: the event's extra info.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public class m5_2 {
}
