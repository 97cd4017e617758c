// Stand-in for AndroidX BiometricPrompt.AuthenticationResult: the crypto object (a) the user unlocked.
package biometric;

public final class AuthenticationResult {
    public final CryptoObject a;

    public AuthenticationResult(CryptoObject a) {
        this.a = a;
    }
}
