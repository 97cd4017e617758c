// Stand-in for AndroidX BiometricPrompt.AuthenticationCallback: a = onAuthenticationError, b = onAuthenticationSucceeded.
package biometric;

public abstract class AuthenticationCallback {
    public abstract void a(int errorCode, CharSequence errString);

    public abstract void b(AuthenticationResult result);
}
