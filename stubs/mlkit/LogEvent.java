// Stands in for ML Kit's log event with its event kind.
package mlkit;

public final class LogEvent {
    public final LogEventBuilder event;
    public final int kind;

    public LogEvent(LogEventBuilder event, int kind) {
        this.event = event;
        this.kind = kind;
    }
}
