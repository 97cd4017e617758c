// Stand-in for AndroidX biometric's CryptoObjectUtils: the placeholder crypto object (an AES cipher), or null.
package util;

import biometric.CryptoObject;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public final class CryptoObjects {
    public static CryptoObject createDefault() {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyGenerator.getInstance("AES").generateKey());
            return new CryptoObject(cipher);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
