// Stand-in for androidx.lifecycle.MediatorLiveData (not served): its sources by LiveData.
package app.mediator;

import androidx.lifecycle.D_2;

import app.collections.SourceMap;

public class MediatorRegistry extends D_2 {
    public final SourceMap sources = new SourceMap();
}
