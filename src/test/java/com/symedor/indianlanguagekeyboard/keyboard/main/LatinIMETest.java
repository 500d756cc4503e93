/*
 * Runs LatinIME under Robolectric against an EditText in a real activity. startKeyboard creates
 * the service and its input view, lays the view out, opens an input connection and starts input;
 * the tests then tap coordinates and read the editor text, ime.soundResId and ime.mediaPlayer.
 * saveCustomTheme must run before startKeyboard or before a restart through onStartInputView,
 * because the keyboard reads the theme when input starts. stopKeyboard destroys the service after
 * each test.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.KeyboardTheme;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.KeyboardThemeDatabase;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.KeyboardViewTable;
import com.symedor.indianlanguagekeyboard.keyboard.main.settings.SettingsValues;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/**
 * The keyboard service in Robolectric: its input view is laid out 480 x 240, four rows of 60 with
 * ten keys of 48 in the top row.
 */
@RunWith(RobolectricTestRunner.class)
public class LatinIMETest {
    @Rule
    public AppTestRule app = new AppTestRule();

    private final Context context = RuntimeEnvironment.getApplication();
    private LatinIME ime;
    private View keyboard;
    private EditText editor;

    @After
    public void stopKeyboard() {
        if (ime != null) {
            ime.onDestroy();
        }
        // UPDATE_THEME is static, so a test that sets it would otherwise leave it set for the next
        // test.
        KeyboardSwitcher.UPDATE_THEME = false;
    }

    /**
     * Inserts a theme whose view row has the given sound index, points user_theme_id at it and
     * selects the custom theme id, then returns the new id.
     */
    private int saveCustomTheme(int soundIndex) {
        KeyboardViewTable view = new KeyboardViewTable();
        view.setKeyPressSoundPathIndex(soundIndex);
        int id = AppTestRule.insertTheme("Mine", 0, view);
        AppTestRule.prefs().setValue("user_theme_id", id);
        KeyboardTheme.saveKeyboardThemeId(KeyboardTheme.CUSTOM_THEME_ID, AppTestRule.prefs());
        return id;
    }

    private void startKeyboard() {
        ime = Robolectric.buildService(LatinIME.class).create().get();
        keyboard = ime.onCreateInputView();
        // Measuring and laying out at exactly 480 x 240 gives the keys the fixed positions that
        // the tap coordinates rely on.
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        keyboard.layout(0, 0, 480, 240);
        editor = new EditText(Robolectric.buildActivity(Activity.class).setup().get());
        EditorInfo info = new EditorInfo();
        InputConnection connection = editor.onCreateInputConnection(info);
        // doStartInput isn't public on InputMethodService, so reflection is used to bind the
        // editor's connection; false marks a fresh start rather than a restart.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, connection), ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        ime.onStartInputView(info, false);
    }

    private void press(float x, float y) {
        // Down time and event time are 0 for both press and release. How long a key is held
        // therefore comes from advancing the clock between the two calls.
        keyboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private void release(float x, float y) {
        keyboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void tap(float x, float y) {
        press(x, y);
        release(x, y);
    }

    @Test
    public void typesKeysIntoTheEditorAndPlaysTheThemeSound() {
        saveCustomTheme(3);
        startKeyboard();
        assertEquals(KeyboardResources.soundResources[3], ime.soundResId);

        press(24, 30);
        // The player is kept because the release ends it; the END state shows it was released, not
        // merely paused.
        MediaPlayer played = ime.mediaPlayer;
        assertTrue(shadowOf(played).isReallyPlaying());
        release(24, 30);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
        // (24, 30) and (72, 30) are the first two top-row keys and type q and w. (240, 210) is the
        // middle of the bottom row and types a space.
        tap(72, 30);
        tap(240, 210);
        tap(24, 30);
        assertEquals("qw q", editor.getText().toString());
        // (440, 150) in the third row deletes the last character, leaving "qw ".
        tap(440, 150);
        assertEquals("qw ", editor.getText().toString());
    }

    @Test
    public void aHeldLetterTypesItsCapitalOnce() {
        startKeyboard();
        // Held for 500 ms, the second-row key at (48, 90) types a single capital on release, not a
        // repeat.
        press(48, 90);
        AppTestRule.advance(Duration.ofMillis(500));
        release(48, 90);
        assertEquals("A", editor.getText().toString());
    }

    @Test
    public void soundFollowsTheSettingAndTheRinger() {
        saveCustomTheme(1);
        // commit, not apply, so the setting is written before the keyboard reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(SettingsValues.PREF_KEY_SOUND_ON, false).commit();
        startKeyboard();
        press(24, 30);
        assertFalse(shadowOf(ime.mediaPlayer).isReallyPlaying());
        release(24, 30);

        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(SettingsValues.PREF_KEY_SOUND_ON, true).commit();
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        // The ringer change reaches the keyboard by broadcast, and idling the main looper delivers
        // it. The restart then runs with sound on but the ringer on vibrate, and still nothing
        // plays.
        context.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        ime.onStartInputView(new EditorInfo(), true);
        press(24, 30);
        assertFalse(shadowOf(ime.mediaPlayer).isReallyPlaying());
    }

    @Test
    public void aSystemThemeUsesTheSystemClickAndAnUpdatedOrOtherThemeIsTakenOnTheNextStart() {
        startKeyboard();
        // Without a custom theme no sound resource is chosen, so soundResId is 0.
        assertEquals(0, ime.soundResId);

        int id = saveCustomTheme(2);
        ime.onStartInputView(new EditorInfo(), true);
        assertEquals(KeyboardResources.soundResources[2], ime.soundResId);

        KeyboardViewTable view = KeyboardThemeDatabase.getInstance(context).getCardDao().getKeyboardViewByThemeId(id);
        view.setKeyPressSoundPathIndex(6);
        KeyboardThemeDatabase.getInstance(context).getCardDao().updateKeyboardView(view);
        ime.onStartInputView(new EditorInfo(), true);
        // Editing the current theme's row alone is not picked up on restart. With UPDATE_THEME
        // set, the next start loads index 6 and clears the flag.
        assertEquals(KeyboardResources.soundResources[2], ime.soundResId);
        KeyboardSwitcher.UPDATE_THEME = true;
        ime.onStartInputView(new EditorInfo(), true);
        assertEquals(KeyboardResources.soundResources[6], ime.soundResId);
        assertFalse(KeyboardSwitcher.UPDATE_THEME);

        // Selecting a different custom theme id is taken on the next start without the flag.
        saveCustomTheme(7);
        ime.onStartInputView(new EditorInfo(), true);
        assertEquals(KeyboardResources.soundResources[7], ime.soundResId);
    }

    @Test
    public void startingOnANewLanguageClearsThePersonalDictionaries() throws IOException {
        ShadowInputMethodManager manager = shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.setCurrentInputMethodSubtype(new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale("en_US").build());
        startKeyboard();
        // Creates e_main.dict in the files directory. Restarting on the same en_US subtype keeps
        // the file, and switching to hi_IN deletes it.
        File personal = new File(context.getFilesDir(), "e_main.dict");
        assertTrue(personal.createNewFile());
        ime.onStartInputView(new EditorInfo(), true);
        assertTrue(personal.exists());

        manager.setCurrentInputMethodSubtype(new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale("hi_IN").build());
        ime.onStartInputView(new EditorInfo(), true);
        assertFalse(personal.exists());
    }
}
