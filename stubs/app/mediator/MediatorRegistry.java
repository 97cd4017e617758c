// Stand-in for androidx.lifecycle.MediatorLiveData (not served): its sources by LiveData.
package app.mediator;

import androidx.lifecycle.MutableLiveData;

import app.collections.SourceMap;

public class MediatorRegistry extends MutableLiveData {
    public final SourceMap sources = new SourceMap();
}
