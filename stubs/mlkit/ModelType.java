// Stands in for ML Kit's model type.
package mlkit;

public enum ModelType {
    TYPE_THIN, TYPE_THICK
}
