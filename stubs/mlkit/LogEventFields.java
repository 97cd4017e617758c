// Stands in for ML Kit's log-event field holder (kind 11 carries the details).
package mlkit;

public final class LogEventFields {
    public Object details;

    public LogEventFields(int kind) {
    }
}
