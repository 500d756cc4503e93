/*
 * Room row with the key text and hint colours and the font choice for one custom theme. It points
 * to its theme through textThemeId and is read back embedded, without a prefix, in
 * CustomKeyboardTheme. Colour fields are stored ints. The font resource id lives only in memory,
 * and keyTextFontResIndex is the stored value.
 */
package com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.symedor.indianlanguagekeyboard.R;

/**
 * The link column is named textThemeId, not themeId. This row is embedded unprefixed beside the
 * theme row, so a second themeId column would clash. Cascade delete removes these rows together
 * with their theme.
 */
@Entity(foreignKeys = @ForeignKey(entity = CustomThemeTable.class, parentColumns = "themeId", childColumns = "textThemeId", onDelete = ForeignKey.CASCADE))
public class TextAndColorTable {
    /**
     * Inserting with 0 lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int textAndColorId;
    private int textThemeId;

    /**
     * The explicit 0 gives the same result as the fields below that have no initialiser: every
     * stored colour starts at 0 in a new row.
     */
    private int keyTextColorResIndex = 0;
    private int keyTextInactivatedColor;

    /**
     * Not stored. A row loaded from the database holds R.font.semibold here until code sets it.
     */
    @Ignore
    private int keyTextFontRes = R.font.semibold;
    /**
     * Stored font choice. Its default is 0 because it has no initialiser.
     */
    private int keyTextFontResIndex;
    private int functionalTextColor;
    private int keyHintLetterColor;
    private int keyHintLabelColor;

    private int keyShiftedLetterHintInactivatedColor;
    private int keyShiftedLetterHintActivatedColor;
    private int keyPreviewTextColor;

    public int getKeyTextFontResIndex() {
        return keyTextFontResIndex;
    }

    public void setKeyTextFontResIndex(int keyTextFontResIndex) {
        this.keyTextFontResIndex = keyTextFontResIndex;
    }

    public int getTextThemeId() {
        return textThemeId;
    }

    public void setTextThemeId(int textThemeId) {
        this.textThemeId = textThemeId;
    }

    public int getKeyTextFontRes() {
        return keyTextFontRes;
    }

    public void setKeyTextFontRes(int keyTextFontRes) {
        this.keyTextFontRes = keyTextFontRes;
    }

    public int getTextAndColorId() {
        return textAndColorId;
    }

    public void setTextAndColorId(int textAndColorId) {
        this.textAndColorId = textAndColorId;
    }

    public int getKeyTextColorResIndex() {
        return keyTextColorResIndex;
    }

    /**
     * The parameter name drops "Index", but the setter writes the stored index field.
     */
    public void setKeyTextColorResIndex(int keyTextColorRes) {
        this.keyTextColorResIndex = keyTextColorRes;
    }

    public int getKeyTextInactivatedColor() {
        return keyTextInactivatedColor;
    }

    public void setKeyTextInactivatedColor(int keyTextInactivatedColor) {
        this.keyTextInactivatedColor = keyTextInactivatedColor;
    }

    public int getFunctionalTextColor() {
        return functionalTextColor;
    }

    public void setFunctionalTextColor(int functionalTextColor) {
        this.functionalTextColor = functionalTextColor;
    }

    public int getKeyHintLetterColor() {
        return keyHintLetterColor;
    }

    public void setKeyHintLetterColor(int keyHintLetterColor) {
        this.keyHintLetterColor = keyHintLetterColor;
    }

    public int getKeyHintLabelColor() {
        return keyHintLabelColor;
    }

    public void setKeyHintLabelColor(int keyHintLabelColor) {
        this.keyHintLabelColor = keyHintLabelColor;
    }

    public int getKeyShiftedLetterHintInactivatedColor() {
        return keyShiftedLetterHintInactivatedColor;
    }

    public void setKeyShiftedLetterHintInactivatedColor(int keyShiftedLetterHintInactivatedColor) {
        this.keyShiftedLetterHintInactivatedColor = keyShiftedLetterHintInactivatedColor;
    }

    public int getKeyShiftedLetterHintActivatedColor() {
        return keyShiftedLetterHintActivatedColor;
    }

    public void setKeyShiftedLetterHintActivatedColor(int keyShiftedLetterHintActivatedColor) {
        this.keyShiftedLetterHintActivatedColor = keyShiftedLetterHintActivatedColor;
    }

    public int getKeyPreviewTextColor() {
        return keyPreviewTextColor;
    }

    public void setKeyPreviewTextColor(int keyPreviewTextColor) {
        this.keyPreviewTextColor = keyPreviewTextColor;
    }

}
