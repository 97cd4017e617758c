package app.bridge2;

import java.util.concurrent.ThreadFactory;

// Thread factory for the native bridge workers: kind 0 names threads "eq-native",
// any other kind names them "eq-wallet".
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind; // 0 = eq-native, otherwise eq-wallet

    public NamedThreadFactory(int kind) { this.kind = kind; }

    /**
     * Every thread from one factory gets the same name, so thread names cannot tell two workers of
     * one pool apart.
     */
    @Override public final Thread newThread(Runnable r) {
        switch (kind) {
            case 0: return new Thread(r, "eq-native");
            default: return new Thread(r, "eq-wallet");
        }
    }
}
