package com.symedor.indianlanguagekeyboard.datalayers.storage.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomThemeTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.KeyboardViewTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.TextAndColorTable;

@Database(entities = {CustomThemeTable.class, TextAndColorTable.class, KeyboardViewTable.class}, version = 1, exportSchema = false)
public abstract class KeyboardThemeDatabase extends RoomDatabase {
    // One shared instance for the process. destroyInstance closes and drops it, so the next
    // getInstance builds a new one.
    private static KeyboardThemeDatabase INSTANCE;

    public static KeyboardThemeDatabase getInstance(Context context) {
        if (null == INSTANCE) {
            // The application context avoids holding an Activity. allowMainThreadQueries stops
            // Room throwing when DAO methods run on the UI thread.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), KeyboardThemeDatabase.class, "KeyboardThemes.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }


    // This closes the database and drops the reference.
    public static void destroyInstance() {
        if (INSTANCE != null) {
            INSTANCE.close();
        }
        INSTANCE = null;
    }


    public abstract CardDao getCardDao();
}
