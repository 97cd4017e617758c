// Stands in for androidx.credentials' response-to-bundle conversion: all entries' data in one bundle.
package support;

import android.os.Bundle;

import credentials.CredentialData;
import credentials.ResponseHolder;

public final class ResponseBundles {
    public static Bundle merge(ResponseHolder holder) {
        Bundle out = new Bundle();
        for (Object entry : holder.entries) {
            out.putAll(((CredentialData) entry).data);
        }
        return out;
    }
}
