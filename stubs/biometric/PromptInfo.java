// Stand-in for AndroidX BiometricPrompt.PromptInfo: the allowed authenticators (0 = default) and the
// negative button's text.
package biometric;

public class PromptInfo {
    public int authenticators;
    public CharSequence negativeButtonText;
}
