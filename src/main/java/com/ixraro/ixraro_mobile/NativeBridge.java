package com.ixraro.ixraro_mobile;

public abstract class NativeBridge {
    /** Why the native library failed to load, or null when it loaded. */
    public static final String loadError;

    static {
        // A load failure is stored, not thrown, so the class still initialises. Check loadError
        // before calling call.
        String error;
        try {
            System.loadLibrary("eq_native");
            error = null;
        } catch (UnsatisfiedLinkError e) {
            error = e.getMessage();
            if (error == null) {
                error = "libeq_native.so not found";
            }
        }
        loadError = error;
    }

    public static final native String call(String msg, String args);
}
