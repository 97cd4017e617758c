// Stand-in for AndroidX biometric's CryptoObjectUtils: the placeholder crypto object (an AES cipher), or null.
package util;

import J3.F_2;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public final class CryptoObjects {
    public static F_2 createDefault() {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyGenerator.getInstance("AES").generateKey());
            return new F_2(cipher);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
