// Stands in for ML Kit's log-event options wrapper.
package mlkit;

public final class LogEventOptions {
    public final LogEventFields options;

    public LogEventOptions(LogEventFields options) {
        this.options = options;
    }
}
