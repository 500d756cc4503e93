/*
 * Room data-access interface for custom keyboard themes and two related kinds of records: keyboard
 * view settings and text and color settings. insertCustomTheme returns the new row id. The related
 * rows are looked up by a themeId or textThemeId column.
 */
package com.symedor.indianlanguagekeyboard.datalayers.storage.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomThemeTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.KeyboardViewTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.TextAndColorTable;

import java.util.List;

@Dao
public
interface CardDao {

    @Insert
    long insertCustomTheme(CustomThemeTable customThemeTable);

    @Update
    void updateTheme(CustomThemeTable customThemeTable);

    @Query("UPDATE CustomThemeTable SET themeName = :themeName  WHERE themeId = :themeId")
    long updateThemeName(int themeId, String themeName);


    @Insert
    void insertKeyboardView(KeyboardViewTable keyboardViewTable);

    @Insert
    void insertTextAndColorView(TextAndColorTable textAndColorTable);

    /**
     * Returns null when no theme has that id.
     */
    @Query("SELECT * FROM CustomThemeTable WHERE themeId = :themeId")
    CustomThemeTable getCustomThemeById(int themeId);

    @Query("SELECT * FROM CustomThemeTable ORDER BY updatedDate DESC")
    List<CustomThemeTable> getCustomThemeList();

    @Query("SELECT * FROM KeyboardViewTable WHERE themeId = :themeId")
    KeyboardViewTable getKeyboardViewByThemeId(int themeId);

    /**
     * Touches only CustomThemeTable and returns the number of rows removed, which is 0 when the id
     * is absent.
     */
    @Query("DELETE FROM CustomThemeTable WHERE themeId = :themeId")
    int deleteKeyboardThemeWithId(int themeId);

    @Update
    void updateKeyboardView(KeyboardViewTable keyboardViewTable);

    /**
     * Matches on textThemeId, not themeId. It returns null when no row matches.
     */
    @Query("SELECT * FROM TextAndColorTable WHERE textThemeId = :textThemeId")
    TextAndColorTable getTextAndColorByThemeId(int textThemeId);

    @Update
    void updateTextAndColorSet(TextAndColorTable textAndColorTable);

    /**
     * Returns the name itself when a theme with exactly that name exists, and null otherwise.
     */
    @Query("SELECT themeName FROM CustomThemeTable WHERE themeName = :themeName")
    String checkIfThemeNameAlreadyExists(String themeName);
}
