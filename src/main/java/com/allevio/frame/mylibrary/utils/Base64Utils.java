/*
 * Turns an image file into one line of Base64 text, the form that the picture slot of setUserInfo
 * in OkGoUtils takes.
 */
package com.allevio.frame.mylibrary.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64Utils {

    /**
     * The bytes of the image file at path as Base64 text (no line breaks), null if it cannot be
     * read.
     */
    public static String imageToBase64(String path) {
        // A null or empty path returns null before any file is opened.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Reads in 8 KB chunks until the end of the stream, so the whole file is held in
            // memory before it is encoded.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // NO_WRAP matters because the DEFAULT flag would insert a line break every 76
            // characters.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}
