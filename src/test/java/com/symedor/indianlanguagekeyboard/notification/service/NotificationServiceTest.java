/*
 * Starts NotificationService once and reads back the notification it posts under NOTIFICATION_ID.
 * The test checks that tapping it opens SplashActivity with the AppState.launchedFromNotifKey
 * extra set, and that the service stops itself once it has posted.
 */
package com.symedor.indianlanguagekeyboard.notification.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.symedor.indianlanguagekeyboard.utils.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Test
    public void postsANotificationThatOpensTheAppAndStops() {
        // startCommand(0, 1) runs one onStartCommand with no flags and start id 1, right after
        // onCreate.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID);
        // Robolectric keeps the Intent wrapped in the notification's PendingIntent, so it can be
        // inspected without being sent.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // getShortClassName drops the app package, so the leading dot stands for it.
        assertEquals(".ui.splash.SplashActivity", open.getComponent().getShortClassName());
        assertTrue(open.getBooleanExtra(AppState.launchedFromNotifKey, false));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
