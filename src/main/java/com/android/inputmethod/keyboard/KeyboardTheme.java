/*
 * Picks and restores the keyboard theme. The stored id goes through searchKeyboardThemeById, which
 * accepts 0 to 8, and for id 8 getKeyboardTheme loads the three database rows of the user's theme
 * into a CustomKeyboardTheme. Any failure along the way yields theme 0. The custom flag starts
 * true only for id 8, and the keyboard view checks it before using the loaded rows.
 */
package com.android.inputmethod.keyboard;

import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.CardDao;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomKeyboardTheme;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomThemeTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.KeyboardViewTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.TextAndColorTable;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;

/**
 * A keyboard theme: ids 0 to 7 are the system themes, in the order of KeyboardResources'
 * previews and icon styles; id 8 is the user's custom theme, whose rows are named by the
 * "user_theme_id" preference. The current id is kept in AppPref.
 */
public class KeyboardTheme {
    public static final int CUSTOM_THEME_ID = 8;
    static final String KEYBOARD_THEME_KEY = "keyboard_theme_id";

    public final int mThemeId;
    /**
     * Set from the id by the constructor; setCustom can change it later, apart from customTheme.
     */
    private boolean custom;
    /**
     * Null except on a theme that getKeyboardTheme returned for id 8.
     */
    private CustomKeyboardTheme customTheme;

    KeyboardTheme(int themeId) {
        mThemeId = themeId;
        custom = themeId == CUSTOM_THEME_ID;
    }

    public static KeyboardTheme[] getKeyboardThemes() {
        // One theme per preview image, with ids from 0 to the image count minus one, each a fresh
        // instance without custom rows.
        KeyboardTheme[] themes = new KeyboardTheme[KeyboardResources.keyboardPreviewImages.length];
        for (int i = 0; i < themes.length; i++) {
            themes[i] = new KeyboardTheme(i);
        }
        return themes;
    }

    /**
     * Null for an id that is no theme.
     */
    public static KeyboardTheme searchKeyboardThemeById(int themeId) {
        // Accepts 0 to 8 inclusive; each call makes a new instance.
        if (themeId < 0 || themeId > CUSTOM_THEME_ID) {
            return null;
        }
        return new KeyboardTheme(themeId);
    }

    public static void saveKeyboardThemeId(int themeId, AppPref appPref) {
        appPref.setValue(KEYBOARD_THEME_KEY, themeId);
    }

    /**
     * The current theme; for id 8 it carries the user's theme read from the database, and when
     * that theme no longer exists the first system theme stands in.
     */
    public static KeyboardTheme getKeyboardTheme(AppPref appPref, CardDao cardDao) {
        // A stored id outside 0 to 8 gives null here and then theme 0.
        KeyboardTheme theme = searchKeyboardThemeById(appPref.getValue(KEYBOARD_THEME_KEY, 0));
        if (theme == null) {
            return new KeyboardTheme(0);
        }
        if (theme.mThemeId == CUSTOM_THEME_ID) {
            // -1 when no user theme id was stored.
            int userThemeId = appPref.getValue("user_theme_id", -1);
            CustomThemeTable table = cardDao.getCustomThemeById(userThemeId);
            KeyboardViewTable viewTable = cardDao.getKeyboardViewByThemeId(userThemeId);
            TextAndColorTable textTable = cardDao.getTextAndColorByThemeId(userThemeId);
            // All three rows must exist; if any is missing the keyboard falls back to theme 0
            // rather than drawing part of a theme.
            if (table == null || viewTable == null || textTable == null) {
                return new KeyboardTheme(0);
            }
            theme.customTheme = new CustomKeyboardTheme();
            theme.customTheme.setCustomThemeTable(table);
            theme.customTheme.setKeyboardViewTable(viewTable);
            theme.customTheme.setTextAndColorTable(textTable);
        }
        return theme;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public boolean isCustom() {
        return custom;
    }

    public CustomKeyboardTheme getCustomTheme() {
        return customTheme;
    }
}
