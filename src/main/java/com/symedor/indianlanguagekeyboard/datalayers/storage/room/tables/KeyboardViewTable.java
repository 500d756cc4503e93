/*
 * Room row with the keyboard's background, key shape, style, sound and icon choices for one custom
 * theme. It links to its theme row through themeId and is read back embedded in
 * CustomKeyboardTheme. Only fields without @Ignore become columns. The two drawable ids live only
 * in memory and start at fixed defaults.
 */
package com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.symedor.indianlanguagekeyboard.R;

/**
 * Cascade delete: removing a theme row removes its keyboard-view rows too. Every insert needs a
 * themeId that already exists among the theme rows, or the foreign-key check fails.
 */
@Entity(foreignKeys =  @ForeignKey(entity = CustomThemeTable.class,parentColumns = "themeId",childColumns = "themeId",onDelete = ForeignKey.CASCADE))
public class KeyboardViewTable {

    /**
     * Inserting with 0 lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int keyboardViewId;
    @NonNull
    private int themeId;
    /**
     * Starts at 3 unless changed; only the shown default is known here.
     */
    private int backgroundType=3;
    private int kbBackgroundResIndex=0;
    /**
     * Not stored. A row loaded from the database holds kb_bg_1 here until code sets it.
     * kbBackgroundResIndex is the stored value.
     */
    @Ignore
    private int kbBackgroundRes = R.drawable.kb_bg_1;
    /**
     * Stored as text and null until set.
     */
    private String kbBackgroundPath;
    /**
     * Not stored either. Its default is the shape-1 style-1 selector, which agrees with the
     * keyShape and keyStyle defaults of 1.
     */
    @Ignore
    private int keyBackgroundRes= R.drawable.ic_key_shape_1_style_1_bg_selector;
    private int keyShape= 1;
    private int keyStyle= 1;
    /**
     * These stored ints all start at 0 for a new row.
     */
    private int functionalKeyBackground=0;
    private int spaceBarBackground=0;
    private int keyPressSoundPathIndex=0;
    private int iconSetIndex=0;
    private int iconColorResIndex=0;


    public int getKeyboardViewId() {
        return keyboardViewId;
    }

    public void setKeyboardViewId(int keyboardViewId) {
        this.keyboardViewId = keyboardViewId;
    }


    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public int getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(int backgroundType) {
        this.backgroundType = backgroundType;
    }

    public int getKbBackgroundRes() {
        return kbBackgroundRes;
    }

    public void setKbBackgroundRes(int kbBackgroundRes) {
        this.kbBackgroundRes = kbBackgroundRes;
    }

    public int getKbBackgroundResIndex() {
        return kbBackgroundResIndex;
    }

    public void setKbBackgroundResIndex(int kbBackgroundResIndex) {
        this.kbBackgroundResIndex = kbBackgroundResIndex;
    }

    public String getKbBackgroundPath() {
        return kbBackgroundPath;
    }

    public void setKbBackgroundPath(String kbBackgroundPath) {
        this.kbBackgroundPath = kbBackgroundPath;
    }

    public int getKeyBackgroundRes() {
        return keyBackgroundRes;
    }

    public void setKeyBackgroundRes(int keyBackgroundRes) {
        this.keyBackgroundRes = keyBackgroundRes;
    }

    public int getKeyShape() {
        return keyShape;
    }

    public void setKeyShape(int keyShape) {
        this.keyShape = keyShape;
    }

    public int getKeyStyle() {
        return keyStyle;
    }

    public void setKeyStyle(int keyStyle) {
        this.keyStyle = keyStyle;
    }

    public int getFunctionalKeyBackground() {
        return functionalKeyBackground;
    }

    public void setFunctionalKeyBackground(int functionalKeyBackground) {
        this.functionalKeyBackground = functionalKeyBackground;
    }

    public int getSpaceBarBackground() {
        return spaceBarBackground;
    }

    public void setSpaceBarBackground(int spaceBarBackground) {
        this.spaceBarBackground = spaceBarBackground;
    }

    public int getKeyPressSoundPathIndex() {
        return keyPressSoundPathIndex;
    }

    public void setKeyPressSoundPathIndex(int soundPath) {
        this.keyPressSoundPathIndex = soundPath;
    }

    public int getIconSetIndex() {
        return iconSetIndex;
    }

    public void setIconSetIndex(int iconSetIndex) {
        this.iconSetIndex = iconSetIndex;
    }

    public int getIconColorResIndex() {
        return iconColorResIndex;
    }

    public void setIconColorResIndex(int iconColorResIndex) {
        this.iconColorResIndex = iconColorResIndex;
    }

}
