// Stand-in for AndroidX BiometricFragment's delayed show-prompt runnable.
package biometric;

public class ShowPromptTask implements Runnable {
    private final PromptFragment fragment;

    public ShowPromptTask(PromptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showPrompt();
    }
}
