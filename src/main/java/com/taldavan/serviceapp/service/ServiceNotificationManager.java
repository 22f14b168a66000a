/*
 * Builds the ongoing notification that a service shows while it runs in the foreground, and
 * cancels it later. getNotification stores the NotificationManager in a static field that
 * removeNotification relies on. Until getNotification has run once, removeNotification does
 * nothing.
 */
package com.taldavan.serviceapp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.taldavan.serviceapp.R;

/**
 * The ongoing notification (id 1) that the app's background services show while they run in the
 * foreground.
 */
public class ServiceNotificationManager {
    public static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "service";

    private static NotificationManager notificationManager;

    public static Notification getNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26) onwards. Creating the channel
        // again with the same id on later calls does not make a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "后台服务", NotificationManager.IMPORTANCE_LOW));
        }
        // IMPORTANCE_LOW keeps the notification silent, and setOngoing stops the user from swiping
        // it away.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("正在后台运行")
                .setOngoing(true)
                .build();
    }

    public static void removeNotification() {
        // The field stays null until getNotification has been called.
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }
}
