/*
 * Runs the input method. On creation it builds a DecayController, with this service as the
 * DictionaryHost, and schedules DecayReceiver. Each input view is a fresh DummyKeyboardView that
 * sends key events back here. On every start of input it refreshes the settings and reapplies the
 * stored theme when that theme differs from the shown one or KeyboardSwitcher.UPDATE_THEME is
 * raised. It also compares the subtype locale with the last one seen to decide whether the
 * personal dictionaries are cleared. Key codes become text committed through the current
 * InputConnection, and each theme change also picks the click sound handed to
 * KeyClickSoundService.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main;

import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.android.inputmethod.keyboard.DummyKeyboardView;
import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.KeyboardTheme;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.KeyboardThemeDatabase;
import com.symedor.indianlanguagekeyboard.keyboard.main.personalization.DecayController;
import com.symedor.indianlanguagekeyboard.keyboard.main.personalization.DecayReceiver;
import com.symedor.indianlanguagekeyboard.keyboard.main.settings.SettingsManager;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;
import com.symedor.indianlanguagekeyboard.utils.analytics.AnalyticsLogger;

/**
 * The input method: types with DummyKeyboardView in the current keyboard theme and clicks with
 * the theme's sound.
 */
public class LatinIME extends KeyClickSoundService implements DictionaryHost {
    /**
     * True while the keyboard is taking a new theme; theme picks wait until it is done.
     */
    public static boolean isThemeChangeLocked = false;

    /**
     * Null until onCreateInputView runs; applyTheme does nothing while it is null.
     */
    private DummyKeyboardView keyboardView;
    /**
     * The theme last applied to keyboardView; reset to null with each new view so the next start
     * always applies the saved theme.
     */
    private KeyboardTheme shownTheme;
    private DecayController decayController;
    /**
     * Locale of the subtype seen at an earlier start; null until some start finds a subtype with a
     * locale.
     */
    private String lastLocale;

    @Override
    public void onCreate() {
        super.onCreate();
        // The service is passed twice: once as the context and once as the DictionaryHost that
        // receives onDictionariesCleared.
        decayController = new DecayController(this, this);
        DecayReceiver.scheduleDecay(this);
    }

    @Override
    public View onCreateInputView() {
        // A null attribute set is passed because the view is built in code rather than inflated.
        keyboardView = new DummyKeyboardView(this, null);
        keyboardView.setKeyboardActionListener(this);
        // The theme is taken when the input view starts.
        shownTheme = null;
        return keyboardView;
    }

    /**
     * Each start reads the settings again, takes a newly chosen or updated theme, and clears the
     * personal dictionaries when the keyboard's language has changed.
     */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Takes whatever snapshot SettingsManager holds at this moment, so a change made in
        // ImeSettingsActivity shows up at the next start.
        setSettings(SettingsManager.getInstance().getCurrent());
        KeyboardTheme savedTheme = KeyboardTheme.getKeyboardTheme(AppPref.getInstance(this), KeyboardThemeDatabase.getInstance(this).getCardDao());
        // Any one condition forces a reapply: the global update flag, a fresh view, a different
        // theme id, or the same theme id with a different user theme row. Example: a shown custom
        // theme on row 4 and a saved one on row 7 under the same mThemeId give 4 != 7, so the
        // theme is reapplied.
        if (KeyboardSwitcher.UPDATE_THEME || shownTheme == null || shownTheme.mThemeId != savedTheme.mThemeId
                || userThemeId(shownTheme) != userThemeId(savedTheme)) {
            // The flag is lowered before applying, so one raise causes exactly one reapply.
            KeyboardSwitcher.UPDATE_THEME = false;
            applyTheme(savedTheme);
        }
        InputMethodSubtype subtype = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getCurrentInputMethodSubtype();
        String locale = subtype == null ? null : subtype.getLocale();
        // Clearing needs both locales known. The first start only records the locale, and a start
        // without a subtype locale neither clears nor forgets the previous one. Example: en_IN and
        // then hi_IN clears; hi_IN again does not.
        if (lastLocale != null && locale != null && !locale.equals(lastLocale)) {
            decayController.ensureCleared(false, true);
        }
        if (locale != null) {
            lastLocale = locale;
        }
    }

    /**
     * The row id of the user's theme a custom theme carries; -1 for a system theme.
     */
    private static int userThemeId(KeyboardTheme theme) {
        return theme.getCustomTheme() == null ? -1 : theme.getCustomTheme().getCustomThemeTable().getThemeId();
    }

    private void applyTheme(KeyboardTheme theme) {
        if (keyboardView == null) {
            return;
        }
        // Raised for the whole swap and lowered in finally, so theme picks stay held back even if
        // resetting the view throws.
        isThemeChangeLocked = true;
        try {
            shownTheme = theme;
            keyboardView.resetKeyboardTheme(shownTheme, shownTheme.getCustomTheme(), true);
            if (shownTheme.getCustomTheme() != null) {
                // The custom theme's stored index selects an entry of
                // KeyboardResources.soundResources; system themes pass 0 instead.
                setSoundResource(KeyboardResources.soundResources[shownTheme.getCustomTheme().getKeyboardViewTable().getKeyPressSoundPathIndex()]);
            } else {
                setSoundResource(0);
            }
        } finally {
            isThemeChangeLocked = false;
        }
    }

    @Override
    public void onCodeInput(int primaryCode) {
        InputConnection ic = getCurrentInputConnection();
        // Without an input connection the key is dropped.
        if (ic == null) {
            return;
        }
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // Deletes one character before the cursor and none after it.
                ic.deleteSurroundingText(1, 0);
                break;
            case '\n':
                // A newline goes through sendKeyChar instead of commitText, so it reaches the
                // editor as an Enter key event.
                sendKeyChar('\n');
                break;
            default:
                // Character.toChars turns a code point above the basic plane into its surrogate
                // pair, so such a character is committed as one unit.
                ic.commitText(new String(Character.toChars(primaryCode)), 1);
        }
    }

    /**
     * A held letter types its capital.
     */
    @Override
    public void onLongPressKey(Key key) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.commitText(key.getLabel().toUpperCase(), 1);
        }
    }

    @Override
    public void onDictionariesCleared() {
        // Called by the DecayController created in onCreate; it only logs the event.
        AnalyticsLogger.log("personalDictionaries", "cleared");
    }
}
