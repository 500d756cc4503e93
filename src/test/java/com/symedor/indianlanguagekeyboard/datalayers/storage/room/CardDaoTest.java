/*
 * Stores a custom theme plus its keyboard-view and text rows through CardDao, all keyed by the id
 * the theme insert returns. It then checks the reads, a rename and a delete by that id. Each test
 * gets the database from KeyboardThemeDatabase.getInstance, and closeDatabase drops it afterwards.
 */
package com.symedor.indianlanguagekeyboard.datalayers.storage.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomThemeTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.KeyboardViewTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.TextAndColorTable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardDaoTest {

    @After
    public void closeDatabase() {
        // Closing and then destroying the shared instance keeps one test's database and rows from
        // reaching the next test.
        KeyboardThemeDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        KeyboardThemeDatabase.destroyInstance();
    }

    @Test
    public void themeRowsAreStoredRenamedAndDeletedTogether() {
        CardDao dao = KeyboardThemeDatabase.getInstance(RuntimeEnvironment.getApplication()).getCardDao();
        CustomThemeTable theme = new CustomThemeTable();
        theme.setThemeName("Blue");
        theme.setUpdatedDate(5L);
        // The insert returns the new row id, narrowed to int so the child rows can use it as their
        // theme id.
        int themeId = (int) dao.insertCustomTheme(theme);

        KeyboardViewTable view = new KeyboardViewTable();
        view.setThemeId(themeId);
        view.setBackgroundType(4);
        view.setKbBackgroundResIndex(2);
        dao.insertKeyboardView(view);
        TextAndColorTable text = new TextAndColorTable();
        text.setTextThemeId(themeId);
        text.setKeyTextFontResIndex(7);
        dao.insertTextAndColorView(text);

        assertEquals("Blue", dao.getCustomThemeById(themeId).getThemeName());
        assertEquals(4, dao.getKeyboardViewByThemeId(themeId).getBackgroundType());
        assertEquals(2, dao.getKeyboardViewByThemeId(themeId).getKbBackgroundResIndex());
        assertEquals(7, dao.getTextAndColorByThemeId(themeId).getKeyTextFontResIndex());

        // Exactly one row changes. The name check then returns the new name and returns null for
        // the old one.
        assertEquals(1, dao.updateThemeName(themeId, "Green"));
        assertEquals("Green", dao.checkIfThemeNameAlreadyExists("Green"));
        assertNull(dao.checkIfThemeNameAlreadyExists("Blue"));

        // Deleting by theme id removes the theme and leaves no view or text row behind for it.
        assertEquals(1, dao.deleteKeyboardThemeWithId(themeId));
        assertNull(dao.getCustomThemeById(themeId));
        assertNull(dao.getKeyboardViewByThemeId(themeId));
        assertNull(dao.getTextAndColorByThemeId(themeId));
    }
}
