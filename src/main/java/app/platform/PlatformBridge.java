package app.platform;

import android.content.Intent;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.bridge2.AndroidCompat;
import app.future.ChannelHandler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import updates.UpdateChannel;

// The activity's platform bridge. Kind 10 is the shared-image channel: the image shared with the
// launch intent waits in primary for getInitialImage, and one shared later goes to Dart as onImage.
// Kind 11 is the app-update channel (apkDir, install), answered for the activity's UpdateChannel.
public class PlatformBridge {
    public final Object activity;
    public Object primary;
    public MethodChannel channel;

    public PlatformBridge(Object activity, BinaryMessenger messenger, int kind) {
        this.activity = activity;
        channel = new MethodChannel(messenger, kind == 10 ? "com.ixraro/share" : "com.ixraro/updates");
        channel.setMethodCallHandler(new ChannelHandler(kind, kind == 10 ? this : new UpdateChannel(activity)));
    }

    /** A bridge of the activity that registers its channel itself (the keys channel). */
    protected PlatformBridge(Object activity) {
        this.activity = activity;
    }

    /** Makes an EC signing key under alias in the Android keystore, in StrongBox when asked, with
     *  the challenge in its attestation; StrongBoxUnavailableException where StrongBox refuses. */
    public static void generateKey(String alias, boolean strongBox, byte[] challenge) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
        generator.initialize(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN)
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setUserAuthenticationRequired(true)
                .setAttestationChallenge(challenge)
                .setIsStrongBoxBacked(strongBox)
                .build());
        generator.generateKeyPair();
    }

    /** The alias, where the key lives and its attestation chain (DER certificates, leaf first). */
    public static Map<String, Object> describeKey(String alias, boolean strongBox) throws Exception {
        List<byte[]> chain = new ArrayList<>();
        for (Certificate certificate : keyStore().getCertificateChain(alias)) chain.add(certificate.getEncoded());
        Map<String, Object> key = new HashMap<>();
        key.put("alias", alias);
        key.put("strongBox", strongBox);
        key.put("certificateChain", chain);
        return key;
    }

    public static void deleteKeys(List<?> aliases) throws Exception {
        KeyStore keyStore = keyStore();
        for (Object alias : aliases) keyStore.deleteEntry((String) alias);
    }

    public static KeyStore keyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore;
    }

    /** Takes an image shared to the app (ACTION_SEND, image/*, EXTRA_STREAM); true when it did. */
    public boolean handleIntent(Intent intent, boolean initial) {
        String type = intent == null ? null : intent.getType();
        if (!Intent.ACTION_SEND.equals(intent == null ? null : intent.getAction()) || type == null || !type.startsWith("image/")) return false;
        Object stream = Build.VERSION.SDK_INT >= 33 ? AndroidCompat.getStreamExtra(intent) : intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (stream == null) return false;
        if (initial) primary = stream.toString();
        else channel.invokeMethod("onImage", stream.toString());
        return true;
    }

    /** On a request's cancellation: drops the lifecycle callbacks (in primary) from the activity's application. */
    public void unregisterLifecycleCallbacks() {
        ((android.app.Activity) activity).getApplication().unregisterActivityLifecycleCallbacks((android.app.Application.ActivityLifecycleCallbacks) primary);
    }
}
