// Stands in for ML Kit's log-event factory.
package J2;

public interface d8 {
    I2.f_2 a();
}
