/*
 * Reports whether the app's notifications are currently allowed, asking NotificationManagerCompat
 * for the given context.
 */
package com.allevio.frame.mylibrary.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtils {

    /**
     * Whether the user allows this app's notifications.
     */
    public static boolean isNotifyEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
