// Stand-in for CameraX InputBufferImpl: submit hands the buffer on once and completes its termination.
package codec;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Unlike CameraX, submit queues no MediaCodec buffer, only completes termination.
 */
public class InputBuffer {
    public final AtomicBoolean terminated = new AtomicBoolean();
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();
    public boolean endOfStream;
    public long presentationTimeUs;

    public void setPresentationTimeUs(long timeUs) {
        presentationTimeUs = timeUs;
    }

    public void submit() {
        if (terminated.getAndSet(true)) {
            throw new IllegalStateException("The buffer is submitted or canceled.");
        }
        terminationFuture.complete(null);
    }
}
