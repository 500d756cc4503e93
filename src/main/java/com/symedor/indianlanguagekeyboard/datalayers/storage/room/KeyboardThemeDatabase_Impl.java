/*
 * Builds and opens the SQLite store for custom keyboard themes: a parent table of themes and two
 * child tables, one for text and colour settings and one for keyboard view settings, each tied to
 * its theme by a foreign key that deletes child rows along with the theme. createOpenHelper hands
 * a delegate to Room's open helper, which calls createAllTables on a new file, validateMigration
 * after migrations, and onOpen every time the database opens, where foreign keys are switched on
 * and change tracking starts. The invalidation tracker watches the same three tables,
 * clearAllTables empties them in one transaction, and getCardDao lazily builds one DAO shared by
 * all callers.
 */
package com.symedor.indianlanguagekeyboard.datalayers.storage.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class KeyboardThemeDatabase_Impl extends KeyboardThemeDatabase {
  /**
   * Volatile so a thread that reads a non-null value here also sees the fully constructed DAO,
   * which the lock-free check in getCardDao relies on.
   */
  private volatile CardDao _cardDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; the two strings after the delegate go to RoomOpenHelper, and
    // the first must equal the value stored in room_master_table by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only themeName and themePreview may be null; dates and the isDeleted flag are stored as
        // NOT NULL integers, and themeId is assigned by AUTOINCREMENT when inserted as 0 or null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomThemeTable` (`themeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `themeName` TEXT, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `themePreview` TEXT)");
        // Deleting a theme cascades to its row here only while foreign key enforcement is on,
        // which onOpen sets for every connection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TextAndColorTable` (`textAndColorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `textThemeId` INTEGER NOT NULL, `keyTextFontResIndex` INTEGER NOT NULL, `keyTextColorResIndex` INTEGER NOT NULL, `keyTextInactivatedColor` INTEGER NOT NULL, `functionalTextColor` INTEGER NOT NULL, `keyHintLetterColor` INTEGER NOT NULL, `keyHintLabelColor` INTEGER NOT NULL, `keyShiftedLetterHintInactivatedColor` INTEGER NOT NULL, `keyShiftedLetterHintActivatedColor` INTEGER NOT NULL, `keyPreviewTextColor` INTEGER NOT NULL, FOREIGN KEY(`textThemeId`) REFERENCES `CustomThemeTable`(`themeId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KeyboardViewTable` (`keyboardViewId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `themeId` INTEGER NOT NULL, `backgroundType` INTEGER NOT NULL, `kbBackgroundResIndex` INTEGER NOT NULL, `kbBackgroundPath` TEXT, `keyShape` INTEGER NOT NULL, `keyStyle` INTEGER NOT NULL, `functionalKeyBackground` INTEGER NOT NULL, `spaceBarBackground` INTEGER NOT NULL, `keyPressSoundPathIndex` INTEGER NOT NULL, `iconSetIndex` INTEGER NOT NULL, `iconColorResIndex` INTEGER NOT NULL, FOREIGN KEY(`themeId`) REFERENCES `CustomThemeTable`(`themeId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Row 42 of this table holds the string Room compares at open time with the value it
        // expects, so both copies must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"79bd46227919dbc0e762068692ff9942\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it rebuilds the schema from scratch, and follows it with
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `CustomThemeTable`");
        _db.execSQL("DROP TABLE IF EXISTS `TextAndColorTable`");
        _db.execSQL("DROP TABLE IF EXISTS `KeyboardViewTable`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered; otherwise they run in registration
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so base-class helpers called by the steps below and by the callbacks work
        // on this connection.
        mDatabase = _db;
        // SQLite keeps foreign key enforcement per connection and off by default, so it must be
        // set on every open or the ON DELETE CASCADE rules never fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Started before user callbacks run so that any writes they make are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes name, type, not-null flag and primary key position; for example
        // themeId is true and 1, while themeName is false and 0 because its TEXT column is
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsCustomThemeTable = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomThemeTable.put("themeId", new TableInfo.Column("themeId", "INTEGER", true, 1));
        _columnsCustomThemeTable.put("themeName", new TableInfo.Column("themeName", "TEXT", false, 0));
        _columnsCustomThemeTable.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0));
        _columnsCustomThemeTable.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0));
        _columnsCustomThemeTable.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsCustomThemeTable.put("themePreview", new TableInfo.Column("themePreview", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomThemeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomThemeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomThemeTable = new TableInfo("CustomThemeTable", _columnsCustomThemeTable, _foreignKeysCustomThemeTable, _indicesCustomThemeTable);
        final TableInfo _existingCustomThemeTable = TableInfo.read(_db, "CustomThemeTable");
        // Equality compares columns, foreign keys and indices, so a migration that leaves out a
        // column such as themePreview fails here at open time instead of in a later query.
        if (! _infoCustomThemeTable.equals(_existingCustomThemeTable)) {
          throw new IllegalStateException("Migration didn't properly handle CustomThemeTable(com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomThemeTable).\n"
                  + " Expected:\n" + _infoCustomThemeTable + "\n"
                  + " Found:\n" + _existingCustomThemeTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTextAndColorTable = new HashMap<String, TableInfo.Column>(11);
        _columnsTextAndColorTable.put("textAndColorId", new TableInfo.Column("textAndColorId", "INTEGER", true, 1));
        _columnsTextAndColorTable.put("textThemeId", new TableInfo.Column("textThemeId", "INTEGER", true, 0));
        _columnsTextAndColorTable.put("keyTextFontResIndex", new TableInfo.Column("keyTextFontResIndex", "INTEGER", true, 0));
        _columnsTextAndColorTable.put("keyTextColorResIndex", new TableInfo.Column("keyTextColorResIndex", "INTEGER", true, 0));
        _columnsTextAndColorTable.put("keyTextInactivatedColor", new TableInfo.Column("keyTextInactivatedColor", "INTEGER", true, 0));
        _columnsTextAndColorTable.put("functionalTextColor", new TableInfo.Column("functionalTextColor", "INTEGER", true, 0));
        _columnsTextAndColorTable.put("keyHintLetterColor", new TableInfo.Column("keyHintLetterColor", "INTEGER", true, 0));
        _columnsTextAndColorTable.put("keyHintLabelColor", new TableInfo.Column("keyHintLabelColor", "INTEGER", true, 0));
        _columnsTextAndColorTable.put("keyShiftedLetterHintInactivatedColor", new TableInfo.Column("keyShiftedLetterHintInactivatedColor", "INTEGER", true, 0));
        _columnsTextAndColorTable.put("keyShiftedLetterHintActivatedColor", new TableInfo.Column("keyShiftedLetterHintActivatedColor", "INTEGER", true, 0));
        _columnsTextAndColorTable.put("keyPreviewTextColor", new TableInfo.Column("keyPreviewTextColor", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextAndColorTable = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the parent table, the delete action, the update action, the child columns
        // and the parent columns; they must mirror the FOREIGN KEY clause in the CREATE statement
        // or validation throws.
        _foreignKeysTextAndColorTable.add(new TableInfo.ForeignKey("CustomThemeTable", "CASCADE", "NO ACTION",Arrays.asList("textThemeId"),Arrays.asList("themeId")));
        final HashSet<TableInfo.Index> _indicesTextAndColorTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextAndColorTable = new TableInfo("TextAndColorTable", _columnsTextAndColorTable, _foreignKeysTextAndColorTable, _indicesTextAndColorTable);
        final TableInfo _existingTextAndColorTable = TableInfo.read(_db, "TextAndColorTable");
        if (! _infoTextAndColorTable.equals(_existingTextAndColorTable)) {
          throw new IllegalStateException("Migration didn't properly handle TextAndColorTable(com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.TextAndColorTable).\n"
                  + " Expected:\n" + _infoTextAndColorTable + "\n"
                  + " Found:\n" + _existingTextAndColorTable);
        }
        final HashMap<String, TableInfo.Column> _columnsKeyboardViewTable = new HashMap<String, TableInfo.Column>(12);
        _columnsKeyboardViewTable.put("keyboardViewId", new TableInfo.Column("keyboardViewId", "INTEGER", true, 1));
        _columnsKeyboardViewTable.put("themeId", new TableInfo.Column("themeId", "INTEGER", true, 0));
        _columnsKeyboardViewTable.put("backgroundType", new TableInfo.Column("backgroundType", "INTEGER", true, 0));
        _columnsKeyboardViewTable.put("kbBackgroundResIndex", new TableInfo.Column("kbBackgroundResIndex", "INTEGER", true, 0));
        _columnsKeyboardViewTable.put("kbBackgroundPath", new TableInfo.Column("kbBackgroundPath", "TEXT", false, 0));
        _columnsKeyboardViewTable.put("keyShape", new TableInfo.Column("keyShape", "INTEGER", true, 0));
        _columnsKeyboardViewTable.put("keyStyle", new TableInfo.Column("keyStyle", "INTEGER", true, 0));
        _columnsKeyboardViewTable.put("functionalKeyBackground", new TableInfo.Column("functionalKeyBackground", "INTEGER", true, 0));
        _columnsKeyboardViewTable.put("spaceBarBackground", new TableInfo.Column("spaceBarBackground", "INTEGER", true, 0));
        _columnsKeyboardViewTable.put("keyPressSoundPathIndex", new TableInfo.Column("keyPressSoundPathIndex", "INTEGER", true, 0));
        _columnsKeyboardViewTable.put("iconSetIndex", new TableInfo.Column("iconSetIndex", "INTEGER", true, 0));
        _columnsKeyboardViewTable.put("iconColorResIndex", new TableInfo.Column("iconColorResIndex", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyboardViewTable = new HashSet<TableInfo.ForeignKey>(1);
        // Here the child column has the same name as the parent key, themeId, unlike textThemeId
        // in the text and colour table.
        _foreignKeysKeyboardViewTable.add(new TableInfo.ForeignKey("CustomThemeTable", "CASCADE", "NO ACTION",Arrays.asList("themeId"),Arrays.asList("themeId")));
        final HashSet<TableInfo.Index> _indicesKeyboardViewTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyboardViewTable = new TableInfo("KeyboardViewTable", _columnsKeyboardViewTable, _foreignKeysKeyboardViewTable, _indicesKeyboardViewTable);
        final TableInfo _existingKeyboardViewTable = TableInfo.read(_db, "KeyboardViewTable");
        if (! _infoKeyboardViewTable.equals(_existingKeyboardViewTable)) {
          throw new IllegalStateException("Migration didn't properly handle KeyboardViewTable(com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.KeyboardViewTable).\n"
                  + " Expected:\n" + _infoKeyboardViewTable + "\n"
                  + " Found:\n" + _existingKeyboardViewTable);
        }
      }
    }, "79bd46227919dbc0e762068692ff9942", "5017ae6e74494ffc19b033a9e9a88fa4");
    // The database name comes from Room's configuration; the factory from that same configuration
    // decides which SQLite helper is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the real table names, because observers of queries on a table are
    // notified only when a write touches a name in this list.
    return new InvalidationTracker(this, "CustomThemeTable", "TextAndColorTable", "KeyboardViewTable");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Older platforms cannot defer foreign key checks, so they are switched off instead
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferral lasts only until this transaction ends, so deleting the parent table first
        // cannot fail on rows that still point to it.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With cascades active, this delete already removes child rows; the two statements after it
      // empty anything left either way.
      _db.execSQL("DELETE FROM `CustomThemeTable`");
      _db.execSQL("DELETE FROM `TextAndColorTable`");
      _db.execSQL("DELETE FROM `KeyboardViewTable`");
      // Without this call endTransaction rolls back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Placed in finally so a failed delete still ends the transaction and restores foreign key
      // enforcement.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The checkpoint copies write-ahead log pages into the main file and the cursor is closed at
      // once; VACUUM then shrinks the file, but only outside a transaction, where SQLite allows
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CardDao getCardDao() {
    // Fast path without a lock once the DAO exists.
    if (_cardDao != null) {
      return _cardDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null create only one DAO.
        if(_cardDao == null) {
          _cardDao = new CardDao_Impl(this);
        }
        return _cardDao;
      }
    }
  }
}
