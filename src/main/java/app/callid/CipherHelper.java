package app.callid;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM encryption under a key derived (PBKDF2) from a password and a salt; the start value
 * (IV) is given, so a receiver holding the password, the start value and the salt can decrypt.
 */
public final class CipherHelper {
    private final Cipher cipher;

    private CipherHelper(Cipher cipher) {
        this.cipher = cipher;
    }

    public static CipherHelper create(String password, byte[] startValue, byte[] salt) {
        try {
            // 1000 PBKDF2 rounds with 128-bit output give a 16-byte AES-128 key. A null password
            // throws NullPointerException here.
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 1000, 128)).getEncoded();
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128-bit tag makes each output 16 bytes longer than its input, e.g. 100 bytes in,
            // 116 out.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, startValue));
            return new CipherHelper(cipher);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] encrypt(byte[] data) {
        try {
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
