/*
 * Decrypts the data field of the envelope back into plain text.
 */
package com.allevio.frame.mylibrary.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES (CBC, PKCS5 padding, the key's first 8 bytes as key and IV) over Base64 text: the encoding
 * of the encrypted envelope's data. The key is the system property {@code app.des.key}, shared
 * with the server.
 */
public class DesUtil {

    /**
     * Read once, when the class loads; only its first 8 bytes are used, both by DESKeySpec and as
     * the IV.
     */
    public static final String KEY = System.getProperty("app.des.key", "Kq7w2Zp9");

    /** The plain text of Base64 DES data, or null when it is missing or cannot be decrypted. */
    public static String decrypt(String data) {
        if (data == null) {
            return null;
        }
        try {
            // A key shorter than 8 bytes makes DESKeySpec or the IV throw, so in that case decrypt
            // returns null for every input.
            byte[] key = KEY.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                    new IvParameterSpec(key, 0, 8));
            // Base64.DEFAULT also accepts text with line breaks; the decrypted bytes are read as
            // UTF-8.
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Every failure, whether bad Base64, a wrong key or bad padding, ends in null, so
            // callers cannot tell the causes apart.
            return null;
        }
    }
}
