/*
 * Static helpers that write name and value pairs to the Android log: log writes at debug level,
 * while logEvent and logValue write at info level with an "event" or "value" prefix.
 */
package com.symedor.indianlanguagekeyboard.utils.analytics;

import android.util.Log;

/**
 * The app's analytics: each event or value goes to the log under the tag "Analytics".
 */
public final class AnalyticsLogger {
    private static final String TAG = "Analytics";

    public static void log(String name, String value) {
        Log.d(TAG, name + ": " + value);
    }

    public static void logEvent(String name, String value) {
        Log.i(TAG, "event " + name + ": " + value);
    }

    public static void logValue(String name, String value) {
        Log.i(TAG, "value " + name + " = " + value);
    }
}
