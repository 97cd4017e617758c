// Stand-in for ML Kit face detection: the event logger (e = version task, g = package name, i = last log time per event); log keeps what is sent.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tasks.Task;

public class z7 {
    public Task e;
    public String g;
    public final HashMap i = new HashMap();
    public final List<Object[]> sent = new ArrayList<>();

    public synchronized void log(Object event, Object eventName, String version) {
        sent.add(new Object[]{event, eventName, version});
    }
}
