// Stands in for ML Kit's model type.
package J2;

public enum M5 {
    TYPE_THIN, TYPE_THICK
}
