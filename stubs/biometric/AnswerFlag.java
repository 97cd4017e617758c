// Stand-in for the flag that a biometric prompt's callbacks share: j is set once one has answered.
package biometric;

public final class AnswerFlag {
    public boolean j;
}
