// Stand-in for AndroidX BiometricViewModel: the prompt's state, shared by the activity and its prompt fragment.
package biometric;

import java.util.concurrent.Executor;

public class PromptViewModel {
    public Executor executor;
    public AuthenticationCallback callback;
    public PromptInfo promptInfo;
    public CryptoObject cryptoObject;
    public CharSequence negativeText;
    public boolean confirmingCredential;
    public boolean delayingPrompt;
}
