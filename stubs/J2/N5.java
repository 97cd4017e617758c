// Stands in for ML Kit's logged detector details.
package J2;

public class N5 {
}
