// Stand-in for AndroidX BiometricPrompt.CryptoObject: the Signature or Cipher (j) the prompt unlocks.
package biometric;

public final class CryptoObject {
    public final Object j;

    public CryptoObject(Object j) {
        this.j = j;
    }
}
