// Stand-in for AndroidX BiometricFragment and the system prompt it shows. The user answers on the
// view model's executor: with answer 0 (the default) authentication succeeds with the crypto object;
// any other answer is the error code the user's cancel gives (10 user canceled, 13 negative button,
// answered with the view model's text when set, else the prompt info's).
package biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import fragments.HostActivity;

import providers.ProviderAccess;

public class PromptFragment extends Fragment {
    public static int answer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PromptViewModel viewModel;

    @Override
    public void onAttach(HostActivity host) {
        super.onAttach(host);
        viewModel = (PromptViewModel) new ProviderAccess(host).get(PromptViewModel.class);
    }

    public HostActivity getHostActivity() {
        return host;
    }

    public String getString(int id) {
        return ((Context) host).getString(id);
    }

    /** Device credentials are handled here, not by the system prompt, only up to API 28. */
    public boolean isManagingDeviceCredential() {
        return Build.VERSION.SDK_INT <= 28 && (viewModel.promptInfo.authenticators & Authenticators.DEVICE_CREDENTIAL) != 0;
    }

    public void launchConfirmCredential() {
        showPrompt();
    }

    public void showPrompt() {
        PromptViewModel vm = viewModel;
        int code = answer;
        vm.executor.execute(() -> {
            if (code == 0) {
                vm.callback.b(new AuthenticationResult(vm.cryptoObject));
            } else {
                vm.callback.a(code, code == 13 ? (vm.negativeText != null ? vm.negativeText : vm.promptInfo.negativeButtonText) : "Authentication canceled by user.");
            }
        });
    }
}
