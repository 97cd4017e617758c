// Stands in for ML Kit's log event builder: model type (c) and options (e).
package g3;

public final class p {
    public J2.M5 c;
    public J2.a6 e;
}
