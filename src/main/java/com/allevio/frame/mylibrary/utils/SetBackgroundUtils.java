/*
 * Sends the user to the system dialog that exempts this app from battery optimization. It skips
 * this when the API is missing, when the exemption is already granted, or when no power service is
 * available.
 */
package com.allevio.frame.mylibrary.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

public class SetBackgroundUtils {

    /**
     * Asks the user to exempt the app from battery optimization (so location and the push
     * connection keep running), unless it already is. Needs the
     * REQUEST_IGNORE_BATTERY_OPTIMIZATIONS permission in the manifest.
     */
    @SuppressLint("BatteryLife")
    public static void ignoreBatteryOptimization(Activity activity) {
        // Battery optimization and this settings action exist only from Android 6.0 (API 23) on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null || powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
            return;
        }
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The package: uri names this app, so the dialog asks about it directly instead of
            // listing all apps.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Some systems have no such settings page.
        }
    }
}
