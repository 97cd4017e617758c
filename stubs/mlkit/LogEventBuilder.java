// Stands in for ML Kit's log event builder: model type (c) and options (e).
package mlkit;

public final class LogEventBuilder {
    public ModelType c;
    public LogEventOptions e;
}
