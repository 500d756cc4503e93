/*
 * Wraps two SharedPreferences stores behind a lazily created singleton: the app's default
 * preference store for typed settings, and a separate private store for boolean hint flags.
 * Getters read with caller-supplied defaults. Setters reuse one editor per store and commit
 * synchronously on each call, so a value is persisted before the setter returns. getInstance must
 * run before any other member, because the stores are assigned only in the constructor.
 */
package com.symedor.indianlanguagekeyboard.datalayers.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

public final class AppPref {

    public static final String REMOVE_ADS_KEY = "REMOVE_ADS_KEY";
    public static final String ADS_CONSENT_SET_KEY = "ADS_CONSENT_SET_KEY";
    public static final String SHOW_NON_PERSONALIZE_ADS_KEY = "SHOW_NON_PERSONALIZE_ADS_KEY";
    public static final String IS_FROM_PLAY_STORE = "IS_FROM_PLAY_STORE";
    public static final String EEA_USER_KEY = "EEA_USER";
    public static final String IS_STATUS_CHANGED = "isStatusChanged";
    private static final String PREF_NAME = "user_data";
    private static final String PREF_HINT_NAME = "app_hint_data";
    /**
     * Created once, so Context arguments to later getInstance calls are ignored.
     */
    private static AppPref instance = null;
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences sharedPreferencesHint;
    /**
     * Both editors are created once and reused for every write, so any puts still pending on an
     * editor are flushed by its next commit.
     */
    private SharedPreferences.Editor edit;
    private SharedPreferences.Editor editHint;

    private AppPref(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        edit = sharedPreferences.edit();
        sharedPreferencesHint = context.getSharedPreferences(PREF_HINT_NAME, Context.MODE_PRIVATE);
        editHint = sharedPreferencesHint.edit();

    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances. The Context from the
     * first call fixes both stores for the process.
     */
    public static synchronized AppPref getInstance(Context context) {
        if (instance == null) {
            instance = new AppPref(context);
        }
        return instance;
    }
    public String getValue(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public int getValue(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public long getValue(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public boolean getValue(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    /**
     * Reads the hint store rather than the default store, so a key written with setValue is not
     * visible here.
     */
    public boolean getHintValue(String key, boolean defValue) {
        return sharedPreferencesHint.getBoolean(key, defValue);
    }

    public float getValue(String key, float defValue) {
        return sharedPreferences.getFloat(key, defValue);
    }

    /**
     * As with any SharedPreferences string set, callers must not modify the returned set.
     */
    public Set<String> getStringSet(String key, Set<String> defValue) {
        return sharedPreferences.getStringSet(key, defValue);
    }

    public void setValue(String key, String value) {
        // commit() writes to disk synchronously, and its boolean success result is discarded.
        edit.putString(key, value).commit();
    }

    public void setValue(String key, int value) {
        edit.putInt(key, value).commit();
    }

    public void setValue(String key, long value) {
        edit.putLong(key, value).commit();
    }

    public void setValue(String key, boolean value) {
        edit.putBoolean(key, value).commit();
    }

    public void setHintValue(String key, boolean value) {
        editHint.putBoolean(key, value).commit();
    }

    public void setValue(String key, float value) {
        edit.putFloat(key, value).commit();
    }

    public void setStringSet(String key, Set<String> value) {
        edit.putStringSet(key, value).commit();
    }

    /**
     * Removes every key from the default store only, so flags written with setHintValue survive.
     */
    public void clear() {
        edit.clear().commit();
    }
}
