// Stand-in for AndroidX BiometricPrompt.PromptInfo: the allowed authenticators (0 = default).
package biometric;

public class PromptInfo {
    public int authenticators;
}
