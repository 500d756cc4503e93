/*
 * Singleton that keeps one SettingsValues snapshot built from the default preferences. Because
 * init registers it as the change listener, it replaces that snapshot whenever any preference
 * changes.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Holds the current keyboard settings and reads them again whenever the preferences change.
 */
public class SettingsManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final SettingsManager instance = new SettingsManager();

    private SharedPreferences prefs;
    private SettingsValues current;

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        // Unregisters from any earlier preferences first, so calling init again never leaves two
        // registrations.
        instance.onDestroy();
        instance.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        instance.prefs.registerOnSharedPreferenceChangeListener(instance);
        instance.current = new SettingsValues(instance.prefs);
    }

    /**
     * Null until init has run.
     */
    public SettingsValues getCurrent() {
        return current;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Rebuilds the whole snapshot for any key, so a reader holding the old object still sees
        // one consistent set of values.
        current = new SettingsValues(sharedPreferences);
    }

    public void onDestroy() {
        // Calls after the first do nothing because prefs is set to null; current keeps its last
        // value.
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(this);
            prefs = null;
        }
    }
}
