package updates;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// The app-update channel's owner: the activity it installs for, and the signer digest that an
// update archive must share with the installed app.
public final class UpdateChannel {
    public final Object activity;

    public UpdateChannel(Object activity) {
        this.activity = activity;
    }

    /** SHA-256 (hex) over the package's current signing certificates; null when it has none. */
    @SuppressWarnings("deprecation")
    public static String signingDigest(PackageInfo pi) {
        Signature[] sigs = Build.VERSION.SDK_INT >= 28
                ? (pi.signingInfo == null ? null : pi.signingInfo.getApkContentsSigners())
                : pi.signatures;
        if (sigs == null || sigs.length == 0) return null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (Signature s : sigs) md.update(s.toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest()) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
