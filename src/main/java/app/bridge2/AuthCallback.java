package app.bridge2;

import F4.p;

import J3.F_2;

import K2.A_2;

import g5.l_2;

import java.security.Signature;

import o.r_2;

// Biometric authentication callback: replies once, signing `data` on success.
public final class AuthCallback extends A_2 {
    public final l_2 state;
    public final p reply;
    public final byte[] data;

    public AuthCallback(l_2 state, p reply, byte[] data) {
        this.state = state;
        this.reply = reply;
        this.data = data;
    }

    @Override public final void a(int code, CharSequence msg) {
        l_2 st = state;
        // state.j is shared by both callbacks; whichever runs first sets it, so reply is answered
        // at most once.
        if (st.j) return;
        st.j = true;
        switch (code) {
            case 5:  // canceled
            case 10: // user canceled
            case 13: // negative button
                reply.b("CANCELLED", msg.toString(), null);
                break;
            case 11: // no biometrics enrolled
            case 12: // hardware not present
            case 14: // no device credential
                reply.b("NO_LOCK", msg.toString(), null);
                break;
            // Any code not listed above is reported as ERROR.
            default:
                reply.b("ERROR", msg.toString(), null);
        }
    }

    @Override public final void b(r_2 r) {
        l_2 st = state;
        if (st.j) return;
        st.j = true;
        F_2 co = r.a;
        // A missing crypto object and a null signature both report "no crypto object".
        Signature sig = co != null ? (Signature) co.j : null;
        if (sig == null) {
            reply.b("ERROR", "no crypto object", null);
            return;
        }
        try {
            // sign() resets the Signature, so it must be fed data again before any further
            // signing.
            sig.update(data);
            reply.c(sig.sign());
        } catch (Exception e) {
            // Only the exception class name is sent.
            reply.b("ERROR", e.getClass().getSimpleName(), null);
        }
    }
}
