/*
 * Schedules an hourly, inexact repeating alarm that decays the cached personalization
 * dictionaries. scheduleDecay points the alarm at this receiver with a fixed action string.
 * onReceive checks for that action and then reloads the live shortcut and personal dictionaries
 * through DictionaryCache.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.personalization;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

public class DecayReceiver extends BroadcastReceiver {


    /**
     * 60 minutes, which is 3,600,000 ms; used as both the first delay and the repeat period.
     */
    static final long decayInterval = TimeUnit.MINUTES.toMillis(60L);

    public static void scheduleDecay(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("com.t3.indianlanguages.keyboard.main.personalization.DICT_DECAY");
        intent.setClass(context, DecayReceiver.class);
        long current = System.currentTimeMillis();
        // this starts 1 interval after invocation
        long when = current + decayInterval;

        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for this
        // same intent, so scheduling again does not pile up separate broadcasts.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        if (alarmManager != null) {
            // RTC does not wake a sleeping device, and the inexact repeat lets the system shift or
            // batch the hourly firings.
            alarmManager.setInexactRepeating(AlarmManager.RTC, when, decayInterval, pendingIntent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the decay action triggers work; shortcut dictionaries are decayed before personal
        // ones.
        if (intent.getAction().equals("com.t3.indianlanguages.keyboard.main.personalization.DICT_DECAY")) {
            DictionaryCache.decayShortcuts();
            DictionaryCache.decayPersonal();
        }
    }


}
