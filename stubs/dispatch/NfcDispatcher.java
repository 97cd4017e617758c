// Stand-in for the NFC plugin's intent dispatcher that the engine carries: the tag intents it is
// handed are kept for the plugin's Dart side to read.
package dispatch;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class NfcDispatcher {
    public final List<Intent> intents = new ArrayList<>();

    public void handleIntent(Intent intent) {
        intents.add(intent);
    }
}
