// Stands in for ML Kit's log event builder: its model type and options.
package mlkit;

public final class LogEventBuilder {
    public ModelType modelType;
    public LogEventOptions options;
}
