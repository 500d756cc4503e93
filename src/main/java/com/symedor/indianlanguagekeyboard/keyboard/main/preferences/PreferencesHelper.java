/*
 * applyDefaults has an empty body and writes no preferences.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.preferences;

import android.content.SharedPreferences;

public final class PreferencesHelper {

    public static void applyDefaults(final SharedPreferences prefs) {
    }
}
