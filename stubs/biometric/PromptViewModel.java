// Stand-in for AndroidX BiometricViewModel: the prompt's state, shared by the activity and its prompt fragment.
package biometric;

import J3.F_2;

import K2.A_2;

import java.util.concurrent.Executor;

public class PromptViewModel {
    public Executor executor;
    public A_2 callback;
    public PromptInfo promptInfo;
    public F_2 cryptoObject;
    public CharSequence negativeText;
    public boolean confirmingCredential;
    public boolean delayingPrompt;
}
