/*
 * Immutable snapshot of the key sound settings; only code in its own package, such as
 * SettingsManager, can build one.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.settings;

import android.content.SharedPreferences;

/**
 * The keyboard settings read once from the preferences the settings screen writes.
 */
public class SettingsValues {
    public static final String PREF_KEY_SOUND_ON = "key_sound_on";
    public static final String PREF_KEY_SOUND_VOLUME = "key_sound_volume";
    public static final int DEFAULT_VOLUME_PERCENT = 50;

    public final boolean keySoundOn;
    /**
     * The click volume from 0 to 1.
     */
    public final float keypressSoundVolume;

    SettingsValues(SharedPreferences prefs) {
        keySoundOn = prefs.getBoolean(PREF_KEY_SOUND_ON, true);
        // Stored as a whole percent; dividing by 100f gives a float, so 50 becomes 0.5 and 75
        // becomes 0.75.
        keypressSoundVolume = prefs.getInt(PREF_KEY_SOUND_VOLUME, DEFAULT_VOLUME_PERCENT) / 100f;
    }
}
