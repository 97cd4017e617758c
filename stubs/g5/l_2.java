// Stand-in for the flag that a biometric prompt's callbacks share: j is set once one has answered.
package g5;

public final class l_2 {
    public boolean j;
}
