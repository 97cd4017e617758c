// Stand-in for CameraX Recorder: the recording in progress; finalizing it ends it.
package recorder;

public class Recorder {
    public static class Recording {
        public boolean stopping;
    }

    public Recording inProgressRecording;
    public int pendingErrorCode;
    public Throwable errorCause;

    public void finalizeInProgress(int error) {
        inProgressRecording = null;
    }
}
