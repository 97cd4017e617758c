// The host's part: the device's Android keystore, as a JCA provider named "AndroidKeyStore" that
// keeps software EC keys, each with a self-signed X.509 certificate. strongBox says whether the
// device's StrongBox takes keys; when it does not, StrongBox key generation is refused.
package com.ixraro.ixraro_mobile;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.StrongBoxUnavailableException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The provider name matches the platform keystore's, so KeyStore.getInstance("AndroidKeyStore")
 * and an EC KeyPairGenerator requested from that provider land on Store and Generator below.
 */
public final class TestKeyStore extends Provider {
    /**
     * Static and shared by every Generator; install() sets it back to true.
     */
    static boolean strongBox = true;
    /**
     * The single key table behind every Store instance and Generator, kept in insertion order so
     * aliases enumerate in creation order.
     */
    static final Map<String, KeyStore.PrivateKeyEntry> keys = new LinkedHashMap<>();

    TestKeyStore() {
        super("AndroidKeyStore", "1.0", "software keys standing in for the device keystore");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.EC", Generator.class.getName());
    }

    /**
     * Clears the keys and StrongBox flag left by earlier tests. Security.addProvider adds nothing
     * if a provider with this name is already installed, so uninstall() must come between
     * installs.
     */
    static void install() {
        keys.clear();
        strongBox = true;
        Security.addProvider(new TestKeyStore());
    }

    static void uninstall() {
        Security.removeProvider("AndroidKeyStore");
    }

    /** A self-signed X.509 certificate (DER) for the key pair, made with SHA256withECDSA. */
    static Certificate selfSigned(KeyPair pair, String commonName) throws Exception {
        // The signature algorithm identifier is built once and used twice, inside the signed part
        // and again in the outer certificate.
        byte[] algorithm = der(0x30, der(0x06, new byte[]{0x2A, (byte) 0x86, 0x48, (byte) 0xCE, 0x3D, 0x04, 0x03, 0x02}));
        byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, new byte[]{0x55, 0x04, 0x03}),
                der(0x0C, commonName.getBytes(StandardCharsets.UTF_8)))));
        byte[] validity = der(0x30, der(0x17, "250101000000Z".getBytes(StandardCharsets.US_ASCII)),
                der(0x17, "450101000000Z".getBytes(StandardCharsets.US_ASCII)));
        // The signed part follows X.509 order: explicit [0] version 2 (v3), serial from
        // System.nanoTime, algorithm, issuer, validity, subject and the public key's encoding.
        // Issuer and subject are the same name, which makes the certificate self-signed.
        byte[] tbs = der(0x30, der(0xA0, der(0x02, new byte[]{2})), der(0x02, BigInteger.valueOf(System.nanoTime()).toByteArray()),
                algorithm, name, validity, name, pair.getPublic().getEncoded());
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(pair.getPrivate());
        signer.update(tbs);
        byte[] signature = signer.sign();
        // A BIT STRING starts with the count of unused bits, here a leading zero byte before the
        // signature.
        byte[] bits = new byte[signature.length + 1];
        System.arraycopy(signature, 0, bits, 1, signature.length);
        // Parsing the assembled DER through CertificateFactory turns it into a real Certificate,
        // so a malformed encoding fails here as an exception.
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der(0x30, tbs, algorithm, der(0x03, bits))));
    }

    /**
     * Wraps the concatenated parts in one DER element: tag, length, body.
     */
    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) body.write(part, 0, part.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = body.size();
        // Lengths up to 127 take one byte; 128 to 255 take 0x81 plus one byte; longer bodies take
        // 0x82 plus two bytes, so a 300-byte body gets 0x82 0x01 0x2C.
        if (length > 255) out.write(new byte[]{(byte) 0x82, (byte) (length >> 8), (byte) length}, 0, 3);
        else if (length > 127) out.write(new byte[]{(byte) 0x81, (byte) length}, 0, 2);
        else out.write(length);
        out.write(body.toByteArray(), 0, length);
        return out.toByteArray();
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            // Only spec-based initialization is accepted, because the alias and StrongBox choice
            // come from the KeyGenParameterSpec.
            throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            // Any other parameter type fails here with a ClassCastException.
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public KeyPair generateKeyPair() {
            // Only keys that ask for StrongBox are refused, and only while strongBox is false;
            // other keys are always generated.
            if (spec.isStrongBoxBacked() && !strongBox) throw new StrongBoxUnavailableException("no StrongBox on this device");
            try {
                // Looked up without a provider name, so another installed provider's EC generator
                // answers; this provider was added last.
                KeyPair pair = KeyPairGenerator.getInstance("EC").generateKeyPair();
                // The alias also becomes the certificate's common name, and a second key under the
                // same alias replaces the first.
                keys.put(spec.getKeystoreAlias(), new KeyStore.PrivateKeyEntry(pair.getPrivate(),
                        new Certificate[]{selfSigned(pair, spec.getKeystoreAlias())}));
                return pair;
            } catch (Exception e) {
                // generateKeyPair cannot throw checked exceptions, so failures while building the
                // certificate are wrapped.
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            // The protection parameter is ignored, and an unknown alias gives null.
            return keys.get(alias);
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyStore.PrivateKeyEntry entry = keys.get(alias);
            return entry == null ? null : entry.getPrivateKey();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            KeyStore.PrivateKeyEntry entry = keys.get(alias);
            return entry == null ? null : entry.getCertificateChain();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyStore.PrivateKeyEntry entry = keys.get(alias);
            return entry == null ? null : entry.getCertificate();
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Creation time is not stored, so a known alias reports the current time.
            return keys.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Every entry is a private-key entry; a key that is not a PrivateKey fails the cast.
            keys.put(alias, new KeyStore.PrivateKeyEntry((PrivateKey) key, chain));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            keys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(keys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // True for every known alias, because the table only holds private-key entries.
            return keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            // Certificate-only entries cannot be stored, so no alias is ever one.
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * State lives in the static table, so storing and loading have nothing to do;
         * KeyStore.load(null) still has to be called before use, as with any keystore.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
