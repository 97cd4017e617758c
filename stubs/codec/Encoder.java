// Stand-in for CameraX EncoderImpl: its clock, executor and error handling (the last error is kept).
package codec;

import java.util.concurrent.Executor;

public class Encoder {
    public interface TimeProvider {
        long currentTimeUs();
    }

    public TimeProvider timeProvider = () -> System.nanoTime() / 1000;
    public Executor executor = Runnable::run;
    public int errorCode = -1;
    public String errorMessage;
    public Throwable error;

    public void handleError(int code, String message, Throwable error) {
        this.errorCode = code;
        this.errorMessage = message;
        this.error = error;
    }
}
