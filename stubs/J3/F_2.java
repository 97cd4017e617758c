// Stand-in for AndroidX BiometricPrompt.CryptoObject: the Signature or Cipher (j) the prompt unlocks.
package J3;

public final class F_2 {
    public final Object j;

    public F_2(Object j) {
        this.j = j;
    }
}
