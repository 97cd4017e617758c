/*
 * Function0 whose kind picks the value returned by invoke(). Kind 0 lists the AndroidKeyStore
 * aliases that start with "eq-cred-", and the other kinds build a ModeValue, a random int, a
 * constant or a main-thread Handler. Every Throwable, checked KeyStore exceptions included, leaves
 * through the rethrow helper unwrapped.
 */
package app.bridge2;

import replies.ModeValue;

import android.os.Handler;
import android.os.Looper;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

public final class ValueProvider implements kotlin.jvm.functions.Function0 {
    public final int kind; // 0 = "eq-cred-" key aliases, 1-4 = ModeValue, 5 = random int >= 65536,
                           // 6 = 0x2000000, otherwise main-thread Handler

    public ValueProvider(int kind) { this.kind = kind; }

    /**
     * The argument is not stored. This overload always builds the alias-listing provider.
     */
    public ValueProvider(app.platform.PlatformBridge ignored) { kind = 0; }

    @Override public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
                    // The AndroidKeyStore has to be loaded, here with no input, before aliases()
                    // can be called.
                    ks.load(null);
                    Enumeration<String> aliases = ks.aliases();
                    // Takes a snapshot of the enumeration as a list. An empty store gives an empty
                    // result list.
                    ArrayList list = Collections.list(aliases);
                    ArrayList arrayList = new ArrayList();
                    for (Object e : list) {
                        String alias = (String) e;
                        // The prefix check is case-sensitive, and only matching aliases are
                        // copied.
                        if (alias.startsWith("eq-cred-")) arrayList.add(e);
                    }
                    return arrayList;
                case 1:
                    return new ModeValue(0);
                case 2:
                    return new ModeValue(1);
                case 3:
                    return new ModeValue(1);
                case 4:
                    return new ModeValue(2);
                case 5:
                    // nextInt(2147418112) returns 0 to 2147418111. Adding 65536 gives 65536 to
                    // 2147483647, which never overflows int.
                    return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
                case 6:
                    return 33554432;
                default:
                    return new Handler(Looper.getMainLooper());
            }
        } catch (Throwable t) {
            // rethrow never returns, and the throw only satisfies the compiler's check that the
            // method ends.
            throw rethrow(t);
        }
    }

    // Rethrows checked KeyStore exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged, with no
        // wrapping.
        throw (T) thrown;
    }
}
