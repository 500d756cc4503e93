/*
 * Room result holder, not a table: each query row is split into one theme row, one keyboard-view
 * row whose columns carry the keyboardView_ prefix, and one text-and-colour row. Callers read and
 * change the three parts through the getters and setters.
 */
package com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables;

import androidx.room.Embedded;

public class CustomKeyboardTheme {
    @Embedded
    private CustomThemeTable customThemeTable;
    // Prefixed, because the keyboard-view row has a themeId column as the theme row does.
    @Embedded(prefix = "keyboardView_")
    private KeyboardViewTable keyboardViewTable;
    @Embedded
    private TextAndColorTable textAndColorTable;
    /**
     * Not inside any embedded row, so its value comes from a column named after it in the query
     * result, or from code through setSelected; otherwise it stays false.
     */
    private boolean isSelected;

    /**
     * Builds empty parts so a holder made in code can be filled through the getters without null
     * checks. A setter can still replace a part with null.
     */
    public CustomKeyboardTheme() {
        customThemeTable = new CustomThemeTable();
        keyboardViewTable = new KeyboardViewTable();
        textAndColorTable = new TextAndColorTable();
    }

    public CustomThemeTable getCustomThemeTable() {
        return customThemeTable;
    }

    public void setCustomThemeTable(CustomThemeTable customThemeTable) {
        this.customThemeTable = customThemeTable;
    }

    public KeyboardViewTable getKeyboardViewTable() {
        return keyboardViewTable;
    }

    public void setKeyboardViewTable(KeyboardViewTable keyboardViewTable) {
        this.keyboardViewTable = keyboardViewTable;
    }

    public TextAndColorTable getTextAndColorTable() {
        return textAndColorTable;
    }

    public void setTextAndColorTable(TextAndColorTable textAndColorTable) {
        this.textAndColorTable = textAndColorTable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
