/*
 * Handles the result of a biometric prompt and answers one MethodChannel reply. Both callbacks
 * check and set state.j before replying, so only the first of a(...) or b(...) to run through a
 * given state sends anything. Errors become "CANCELLED", "NO_LOCK" or "ERROR". On success the
 * Signature held by the crypto object signs data and the signature bytes are sent back.
 */
package app.bridge2;

import io.flutter.plugin.common.MethodChannel;

import biometric.CryptoObject;

import biometric.AuthenticationCallback;

import biometric.AnswerFlag;

import java.security.Signature;

import biometric.AuthenticationResult;

// Biometric authentication callback: replies once, signing `data` on success.
public final class AuthCallback extends AuthenticationCallback {
    public final AnswerFlag state;
    public final MethodChannel.Result reply;
    public final byte[] data;

    public AuthCallback(AnswerFlag state, MethodChannel.Result reply, byte[] data) {
        this.state = state;
        this.reply = reply;
        this.data = data;
    }

    /**
     * Error path: the platform error code is mapped to one of three error tags, and msg is passed
     * on as the error message.
     */
    @Override public final void a(int code, CharSequence msg) {
        AnswerFlag st = state;
        if (st.j) return;
        // The flag is set before any reply is sent, so a later call on the same state returns
        // early and the reply is never answered twice.
        st.j = true;
        switch (code) {
            case 5:  // canceled
            case 10: // user canceled
            case 13: // negative button
                reply.error("CANCELLED", msg.toString(), null);
                break;
            case 11: // no biometrics enrolled
            case 12: // hardware not present
            case 14: // no device credential
                reply.error("NO_LOCK", msg.toString(), null);
                break;
            // Any code not listed above falls here, with "ERROR" as the tag.
            default:
                reply.error("ERROR", msg.toString(), null);
        }
    }

    @Override public final void b(AuthenticationResult r) {
        AnswerFlag st = state;
        if (st.j) return;
        st.j = true;
        CryptoObject co = r.a;
        // A missing crypto object gives a null Signature and is treated the same as one that was
        // never attached.
        Signature sig = co != null ? (Signature) co.j : null;
        if (sig == null) {
            reply.error("ERROR", "no crypto object", null);
            return;
        }
        try {
            // The data bytes are signed only now, once authentication has unlocked the key. Any
            // failure in update or sign is caught, and only the exception's class name is sent
            // back.
            sig.update(data);
            reply.success(sig.sign());
        } catch (Exception e) {
            reply.error("ERROR", e.getClass().getSimpleName(), null);
        }
    }
}
