// Stand-in for AndroidX BiometricPrompt.AuthenticationResult: the crypto object (a) the user unlocked.
package o;

import J3.F_2;

public final class r_2 {
    public final F_2 a;

    public r_2(F_2 a) {
        this.a = a;
    }
}
