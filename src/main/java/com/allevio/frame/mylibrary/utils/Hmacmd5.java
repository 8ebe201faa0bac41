/*
 * Computes a keyed MD5 digest of a string and returns it as hex, keyed with a value held in
 * DesUtil.
 */
package com.allevio.frame.mylibrary.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-MD5 of a text under the shared key ({@link DesUtil#KEY}), as lower-case hex.
 */
public class Hmacmd5 {

    /** The mac of text, or null for null text. */
    public static String getKeyMac(String text) {
        if (text == null) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(DesUtil.KEY.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps leading zeros, so each of the 16 mac bytes gives exactly two
                // characters and the result is always 32 characters long.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
