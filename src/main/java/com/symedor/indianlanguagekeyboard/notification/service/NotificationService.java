/*
 * Started service that does all its work in one onStartCommand. It makes sure the notification
 * channel exists on Android O and later, posts a notification whose tap opens SplashActivity with
 * the launched-from-notification extra, and then stops itself. It keeps no state and cannot be
 * bound.
 */
package com.symedor.indianlanguagekeyboard.notification.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.ui.splash.SplashActivity;
import com.symedor.indianlanguagekeyboard.utils.AppState;

/**
 * Posts the app's notification, which opens the app marked as launched from it, and stops.
 */
public class NotificationService extends Service {
    /**
     * Used both when creating the channel and when building the notification; the two must match.
     */
    static final String CHANNEL_ID = "themes";
    /**
     * A fixed id, so each start replaces the earlier notification instead of adding another.
     */
    static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Intent open = new Intent(this, SplashActivity.class).putExtra(AppState.launchedFromNotifKey, true);
        // FLAG_UPDATE_CURRENT keeps the pending intent's extras in step with the latest intent
        // built here.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
        // Stopping with startId ends the service only if no newer start has arrived;
        // START_NOT_STICKY keeps the system from restarting it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
