// Stand-in for the library hook that hands a completed task's intent on: the intents are kept in order.
package intents;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class IntentLauncher {
    public static final List<Intent> launched = new ArrayList<>();

    public static void handle(Intent intent) {
        launched.add(intent);
    }
}
