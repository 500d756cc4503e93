/*
 * Binds a switch and a seek bar to the default shared preferences, under the keys SettingsValues
 * reads, and writes each change at once with apply. It hands the import button to
 * DictionaryImporter. Both controls start from the same defaults SettingsValues uses, so an
 * untouched screen shows the values the keyboard is already using.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.keyboard.main.importer.DictionaryImporter;

/**
 * The keyboard's settings: key-press sound on or off and its volume, written where
 * SettingsValues reads them, and the import of a dictionary from the Download folder.
 */
public class ImeSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ime_settings);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        SwitchCompat swKeySound = findViewById(R.id.swKeySound);
        swKeySound.setChecked(prefs.getBoolean(SettingsValues.PREF_KEY_SOUND_ON, true));
        // Each toggle is written immediately; SettingsManager, listening on the same preferences,
        // then rebuilds its snapshot.
        swKeySound.setOnCheckedChangeListener((button, checked) ->
                prefs.edit().putBoolean(SettingsValues.PREF_KEY_SOUND_ON, checked).apply());

        SeekBar sbKeySoundVolume = findViewById(R.id.sbKeySoundVolume);
        // Progress is stored as a whole percent, which SettingsValues later divides by 100.
        sbKeySoundVolume.setProgress(prefs.getInt(SettingsValues.PREF_KEY_SOUND_VOLUME, SettingsValues.DEFAULT_VOLUME_PERCENT));
        sbKeySoundVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Writes on every step of a drag, not only when the thumb is released, because the
                // tracking callbacks below are empty.
                prefs.edit().putInt(SettingsValues.PREF_KEY_SOUND_VOLUME, progress).apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The activity itself is passed as the context for the import.
        findViewById(R.id.tvImportDictionary).setOnClickListener(view -> DictionaryImporter.importFromDownloads(this));
    }
}
