// Stand-in for ML Kit face detection log: the face detector options, built from a StateHolder.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import session.StateHolder;

public record V4_2(StateHolder options) {
}
