// Stands in for ML Kit's log-event factory.
package mlkit;

public interface LogEventFactory {
    LogEvent a();
}
