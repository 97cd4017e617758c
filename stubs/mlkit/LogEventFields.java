// Stands in for ML Kit's log-event field holder (kind 11 carries the details in k_3).
package mlkit;

public final class LogEventFields {
    public Object k_3;

    public LogEventFields(int kind) {
    }
}
