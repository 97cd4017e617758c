// Stand-in for ML Kit face detection log: the detector options with the event info (a RequestData).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import util.RequestData;

public record Q4_2(RequestData data) {
}
