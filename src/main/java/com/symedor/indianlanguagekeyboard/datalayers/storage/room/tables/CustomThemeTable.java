/*
 * Room entity for one custom theme row. Room reads and writes the private fields through the
 * getters and setters, so each field needs both.
 */
package com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved custom theme: its name, dates and the path of its preview image. The keyboard-view
 * and text-and-colour rows point at themeId and go with it when it is deleted.
 */
@Entity
public class CustomThemeTable {

    /**
     * Leave this at 0 on insert so SQLite assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    private int themeId;
    private String themeName;
    /**
     * Both dates are stored as plain long values.
     */
    private long createdDate;
    private long updatedDate;
    /**
     * An int column, not a boolean; setting it changes the row and removes nothing.
     */
    private int isDeleted;
    /**
     * Stored as text; the image itself lives outside the database.
     */
    private String themePreview;

    public int getThemeId() {
        return themeId;
    }

    /**
     * Room uses it to fill in the id when it reads a row back.
     */
    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(long updatedDate) {
        this.updatedDate = updatedDate;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getThemePreview() {
        return themePreview;
    }

    public void setThemePreview(String themePreview) {
        this.themePreview = themePreview;
    }
}
