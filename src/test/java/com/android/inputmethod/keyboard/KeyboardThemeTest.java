/*
 * Robolectric tests of theme selection and key drawables. The first test stores theme ids through
 * AppPref and rows through AppTestRule.insertTheme, then reads them back with
 * KeyboardTheme.getKeyboardTheme. The second loads each key-shape selector and reads its colours
 * through keyColor.
 */
package com.android.inputmethod.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.CardDao;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.KeyboardThemeDatabase;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.KeyboardViewTable;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class KeyboardThemeTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    @Test
    public void currentThemeIsTheSavedOneAndTheCustomThemeNeedsItsRows() {
        AppPref prefs = AppTestRule.prefs();
        CardDao dao = KeyboardThemeDatabase.getInstance(RuntimeEnvironment.getApplication()).getCardDao();
        // With no theme saved, theme 0 is current.
        assertEquals(0, KeyboardTheme.getKeyboardTheme(prefs, dao).mThemeId);
        KeyboardTheme.saveKeyboardThemeId(5, prefs);
        assertEquals(5, KeyboardTheme.getKeyboardTheme(prefs, dao).mThemeId);

        KeyboardTheme.saveKeyboardThemeId(KeyboardTheme.CUSTOM_THEME_ID, prefs);
        prefs.setValue("user_theme_id", 42);
        // The custom id alone isn't enough: user_theme_id 42 has no rows in the database, so the
        // current theme falls back to 0.
        assertEquals(0, KeyboardTheme.getKeyboardTheme(prefs, dao).mThemeId);

        KeyboardViewTable view = new KeyboardViewTable();
        view.setKeyPressSoundPathIndex(4);
        // This inserts a theme with a view row; its returned id, not 42, is what user_theme_id
        // must point at for the custom theme to load.
        int themeId = AppTestRule.insertTheme("Mine", 0, view);
        prefs.setValue("user_theme_id", themeId);
        KeyboardTheme current = KeyboardTheme.getKeyboardTheme(prefs, dao);
        assertEquals(KeyboardTheme.CUSTOM_THEME_ID, current.mThemeId);
        assertEquals(4, current.getCustomTheme().getKeyboardViewTable().getKeyPressSoundPathIndex());

        // An id with no theme behind it gives null.
        assertNull(KeyboardTheme.searchKeyboardThemeById(9));
    }

    /**
     * Sets the drawable's state, then reads the solid colour of the child the selector picks; with
     * no state arguments that child is the unpressed look. Each picked child must be a
     * GradientDrawable, or the cast throws.
     */
    private static int keyColor(Drawable key, int... state) {
        key.setState(state);
        return ((GradientDrawable) key.getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void everyKeyStyleKeepsWhiteLettersReadableAndShowsItsPress() {
        for (int[] shape : KeyboardResources.keyShapeSelectors) {
            Set<Integer> styles = new HashSet<>();
            for (int selector : shape) {
                Drawable key = ContextCompat.getDrawable(RuntimeEnvironment.getApplication(), selector);
                int normal = keyColor(key);
                int pressed = keyColor(key, android.R.attr.state_pressed);
                // 4.5:1 is the common minimum contrast for normal text, and it is checked against
                // white letters in both the normal and pressed states.
                assertTrue(ColorUtils.calculateContrast(Color.WHITE, normal) >= 4.5);
                assertTrue(ColorUtils.calculateContrast(Color.WHITE, pressed) >= 4.5);
                assertNotEquals(normal, pressed);
                styles.add(normal);
            }
            // A set of normal colours as large as the shape's selector list means no two styles of
            // one shape share their colour.
            assertEquals(shape.length, styles.size());
        }
    }
}
