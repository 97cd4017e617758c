// Stands in for ML Kit's logged detector details.
package mlkit;

public class DetectorDetails {
}
