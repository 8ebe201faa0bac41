/*
 * Turns server timestamps, given in seconds, into text in the device's locale and time zone.
 */
package com.allevio.frame.mylibrary.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Formats a time given in seconds since 1970 (as the server sends it) with the pattern,
     * e.g. "yyyy-MM-dd". An empty time gives an empty text.
     */
    public static String getDateToString(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        // Date takes milliseconds, so the seconds are multiplied by 1000. For example, "86400"
        // with "yyyy-MM-dd" gives 1970-01-02 in UTC. Text that is not a number throws
        // NumberFormatException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds.trim()) * 1000L));
    }
}
