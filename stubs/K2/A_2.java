// Stand-in for AndroidX BiometricPrompt.AuthenticationCallback: a = onAuthenticationError, b = onAuthenticationSucceeded.
package K2;

import o.r_2;

public abstract class A_2 {
    public abstract void a(int errorCode, CharSequence errString);

    public abstract void b(r_2 result);
}
