// Stand-in for CameraX FutureChain: the completer it was given.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class FutureChain {
    public Completer completer;
}
