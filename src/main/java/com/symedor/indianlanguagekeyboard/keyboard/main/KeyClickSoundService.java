/*
 * Gives an input method service key-press sounds: each press plays either a system sound effect
 * or, for a nonzero soundResId, a custom raw sound through a MediaPlayer. onCreate fetches the
 * audio service, creates the player and registers a receiver that keeps isSilent in step with the
 * ringer mode. No press makes a sound until setSettings sets soundEnabled. A custom sound is
 * stopped by a 200 ms timer or by key release, both through stopSound, which replaces the player.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Vibrator;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.keyboard.main.settings.SettingsManager;
import com.symedor.indianlanguagekeyboard.keyboard.main.settings.SettingsValues;

public abstract class KeyClickSoundService extends InputMethodService implements KeyboardActionListener {

    private static final String TAG = "com.symedor.indianlanguagekeyboard.keyboard.main.KeyClickSoundService";
    private Vibrator vibrator;
    private int vibrateDuration = 30;
    private AudioManager audioManager;
    private boolean soundEnabled;
    private boolean isSilent;
    private BroadcastReceiver ringerModeReceiver;
    /**
     * Shared by the press, stop and resource methods, which swap in new instances, so a reference
     * to it should not be held across calls.
     */
    MediaPlayer mediaPlayer;
    private boolean keySoundDisabled = false;

    /**
     * Zero makes onPressKey play system effects instead of this raw resource.
     */
    int soundResId = R.raw.ice_cube_glass_2;

    private SettingsValues settings;
    private SettingsManager settingsManager = SettingsManager.getInstance();

    @Override
    public void onCreate() {
        super.onCreate();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        initMediaPlayer();

        updateSilentState();
        if (ringerModeReceiver == null) {
            ringerModeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    updateSilentState();
                }
            };

            // Keeps isSilent current while the service runs; onDestroy unregisters it.
            this.registerReceiver(ringerModeReceiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
        }

        SettingsManager.init(this);
        // settings is still null here, so this returns false and the result is unused;
        // soundEnabled is set only in setSettings.
        isSoundEnabled();
        settings = settingsManager.getCurrent();

    }

    /**
     * Called when a key is pressed.
     * @param primaryCode the code of the key being pressed; zero plays no custom sound
     * @param x
     * @param withSliding
     */
    @Override
    public void onPressKey(int primaryCode, int x, boolean withSliding) {

        if (audioManager == null) {
            return;
        }

        if (!soundEnabled) {
            return;
        }

        if(soundResId ==0) {
            int sound = AudioManager.FX_KEY_CLICK;
            // The default branch overwrites the initial FX_KEY_CLICK, so a letter key plays
            // FX_KEYPRESS_STANDARD while Keyboard.KEYCODE_DELETE plays FX_KEYPRESS_DELETE.
            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE:
                    sound = AudioManager.FX_KEYPRESS_DELETE;
                    break;
                case '\n':
                    sound = AudioManager.FX_KEYPRESS_RETURN;
                    break;
                case ' ':
                    sound = AudioManager.FX_KEYPRESS_SPACEBAR;
                    break;
                default: sound = AudioManager.FX_KEYPRESS_STANDARD;
            }

            audioManager.playSoundEffect(sound, settings.keypressSoundVolume);
        }else if (!isSilent && primaryCode != 0) {
            // A press during playback lets the current sound continue rather than restarting it.
            if(!mediaPlayer.isPlaying()){
                mediaPlayer.start();
            }

            // Stop the custom sound after 200 ms
            CountDownTimer cTimer = new CountDownTimer(200, 200) {
                @Override
                public void onTick(long millisRemaining) {

                }

                @Override
                public void onFinish() {
                    stopSound();
                }
            };
            // Each press starts its own timer, and stopSound stops whichever player is playing, so
            // an earlier press's timer can end a later press's sound.
            cTimer.start();

        }
    }

    public void stopSound() {

        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            // A stopped player cannot start again without preparing, so a fresh prepared player is
            // created for the next press and the old one is released.
            mediaPlayer.stop();
            mediaPlayer.reset();
            try {
                // With soundResId zero the reset player is kept, since presses then use system
                // effects.
                if(soundResId!=0){
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, soundResId);
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called when a key is released.
     * @param primaryCode the code of the key that was released
     * @param withSliding
     */
    @Override
    public void onReleaseKey(int primaryCode, boolean withSliding) {
        stopSound();
    }

    /**
     * Zero keeps the current player; a nonzero id releases it and creates one from the resource,
     * and if that throws, soundResId falls back to R.raw.ice_cube_glass_2.
     */
    protected void setSoundResource(int soundResId){
        if(mediaPlayer==null){
            initMediaPlayer();
        }

        this.soundResId = soundResId;

        if(soundResId != 0){
            try {
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, soundResId);
            } catch (Exception e) {
                this.soundResId = R.raw.ice_cube_glass_2;
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        settingsManager.onDestroy();

        // A failed unregister is caught so the player is still released and super.onDestroy still
        // runs.
        try {
            if (ringerModeReceiver != null) {
                this.unregisterReceiver(ringerModeReceiver);
                ringerModeReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onDestroy();
    }

    private void updateSilentState(){
        // Both vibrate and silent modes count as silent.
        isSilent = audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);
    }

    public void setSettings(SettingsValues values) {
        settings = values;
        soundEnabled = isSoundEnabled();
    }

    /**
     * Requires settings, keySoundOn, the audio service and normal ringer mode; with keySoundOn
     * true but the phone on vibrate it returns false.
     */
    private boolean isSoundEnabled(){
        if(settings != null && settings.keySoundOn && audioManager != null) {
            if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL){
                return true;
            }
        }
        return false;
    }


}
