// Stand-in for ML Kit face detection: the detector options (j performance, k landmark, l classification, m contour mode; n tracking; o min face size).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public class F7 {
    public int j;
    public int k;
    public int l;
    public int m;
    public boolean n;
    public float o;
}
