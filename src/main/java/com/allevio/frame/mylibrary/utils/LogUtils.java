/*
 * Each call reads the flag anew, then forwards to android.util.Log at verbose or info level.
 */
package com.allevio.frame.mylibrary.utils;

import android.util.Log;

import app.main.AppConfig;

/**
 * Logging, silent unless AppConfig.ENABLE_LOG.
 */
public class LogUtils {

    public static void v(String tag, String msg) {
        if (AppConfig.ENABLE_LOG) {
            // String.valueOf logs a null message as the text null.
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (AppConfig.ENABLE_LOG) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
