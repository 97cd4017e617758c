// Stand-in for the lifecycle observer that AndroidX's result registry keeps for one registration.
package contracts;

import androidx.lifecycle.LifecycleEventObserver;

public interface ResultObserver extends LifecycleEventObserver {
}
