/*
 * Keeps the app process in the foreground with a low-importance notification that opens
 * MainActivity when tapped; returning null from onBind refuses every binding.
 */
package com.allevio.frame.mylibrary.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.allevio.www.kyx.R;

/**
 * The service MainActivity starts at start-up. It runs in the foreground with its notification
 * (as VoiceService does) and does no work of its own.
 */
public class AdvertisingService extends Service {
    public static final String CHANNEL_ID = "channel_2";
    public static final int NOTIFICATION_ID = 2;

    @Override
    public void onCreate() {
        super.onCreate();
        // Below Android O neither the channel nor startForeground is used, so on those versions
        // this is a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel must exist before a notification can be posted on it on Android O and
            // later; creating it again with the same id does nothing.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "前台服务", NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            Intent nfIntent = new Intent();
            // The activity is named by a string, so this name must stay in step with that class's
            // package and name.
            nfIntent.setClassName(getPackageName(), "com.allevio.www.kyx.MainActivity");
            nfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Android 12 and later require a mutability flag on every pending intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.mipmap.icon)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("正在后台运行")
                    .setContentIntent(pendingIntent)
                    .build();
            // Calling startForeground soon after the service is started in the foreground keeps
            // Android O and later from stopping it.
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
