// Stand-in for CameraX Recorder: the recording in progress and how it was finalized.
package recorder;

public class Recorder {
    public static class Recording {
        public boolean stopping;
    }

    public Recording inProgressRecording;
    public int pendingErrorCode;
    public Throwable errorCause;
    public int finalizedError = -1;

    public void finalizeInProgress(int error) {
        finalizedError = error;
        inProgressRecording = null;
    }
}
