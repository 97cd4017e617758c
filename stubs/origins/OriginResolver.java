// Stands in for androidx.credentials.provider.CallingAppInfo: getOrigin(privilegedAllowlist) as resolve(page).
package origins;

import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OriginResolver {
    public final String packageName;
    public final SigningInfo signingInfo;
    public final String origin;

    public OriginResolver(String packageName, SigningInfo signingInfo, String origin) {
        this.packageName = packageName;
        this.signingInfo = signingInfo;
        this.origin = origin;
    }

    /** The caller's origin if the allowlist JSON names its package and a signing certificate's SHA-256. */
    public String resolve(String allowlist) throws Exception {
        if (origin == null) {
            return null;
        }
        Set<String> mine = new HashSet<>();
        // Only the APK contents signers are hashed here, whatever the signer count; the AndroidX
        // class reads the signing certificate history instead when the app has a single signer.
        for (Signature s : signingInfo.getApkContentsSigners()) {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.toByteArray())) {
                hex.append(hex.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            mine.add(hex.toString());
        }
        JSONArray apps = new JSONObject(allowlist).getJSONArray("apps");
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            JSONObject info = app.getJSONObject("info");
            if (!"android".equals(app.optString("type")) || !packageName.equals(info.getString("package_name"))) {
                continue;
            }
            JSONArray sigs = info.getJSONArray("signatures");
            for (int j = 0; j < sigs.length(); j++) {
                if (mine.contains(sigs.getJSONObject(j).getString("cert_fingerprint_sha256").toUpperCase())) {
                    return origin;
                }
            }
        }
        throw new IllegalStateException("The calling app is not in the privileged allowlist");
    }
}
