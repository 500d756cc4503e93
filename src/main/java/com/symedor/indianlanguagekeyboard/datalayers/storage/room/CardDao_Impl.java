/*
 * Implements CardDao on top of a Room database and maps three kinds of rows to and from SQLite:
 * custom themes, keyboard views and text-and-color sets. The constructor builds insert and update
 * adapters and two shared statements once, all tied to the same database. Each write wraps its
 * adapter or statement in a transaction and commits only if no exception escapes. Each read binds
 * its arguments and copies either every cursor row or only the first into new entity objects. The
 * cursor is always closed and the query released in a finally block. The three tables are tied
 * together only by the theme id values the caller stores: getKeyboardViewByThemeId and
 * getTextAndColorByThemeId look rows up by that id, which insertCustomTheme returns when the theme
 * is created.
 */
package com.symedor.indianlanguagekeyboard.datalayers.storage.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomThemeTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.KeyboardViewTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.TextAndColorTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Every adapter and statement held here is bound to the one database passed in, so every method
 * runs on that database's connection and transactions.
 */
public final class CardDao_Impl implements CardDao {
  /**
   * Each method here uses it to open its transaction or run its query, and the adapters and shared
   * statements are created against it too.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every call; Room compiles its INSERT from createQuery and rebinds
   * the values on each use.
   */
  private final EntityInsertionAdapter<CustomThemeTable> __insertionAdapterOfCustomThemeTable;

  private final EntityInsertionAdapter<KeyboardViewTable> __insertionAdapterOfKeyboardViewTable;

  private final EntityInsertionAdapter<TextAndColorTable> __insertionAdapterOfTextAndColorTable;

  /**
   * Update adapters write every column of an entity and match the row by its key column, so a
   * partly filled entity overwrites stored values with whatever it carries.
   */
  private final EntityDeletionOrUpdateAdapter<CustomThemeTable> __updateAdapterOfCustomThemeTable;

  private final EntityDeletionOrUpdateAdapter<TextAndColorTable> __updateAdapterOfTextAndColorTable;

  private final EntityDeletionOrUpdateAdapter<KeyboardViewTable> __updateAdapterOfKeyboardViewTable;

  /**
   * A shared statement hands out one compiled statement at a time; callers must acquire it and
   * release it when done, or later calls have to build a fresh one.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateThemeName;

  /**
   * Deletes by theme id only; see deleteKeyboardThemeWithId for what is left behind.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteKeyboardThemeWithId;

  public CardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomThemeTable = new EntityInsertionAdapter<CustomThemeTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id was never set is
        // stored with a NULL key rather than 0. Any nonzero id, say 7, is written as given, and OR
        // ABORT makes the statement fail if it clashes with an existing row.
        return "INSERT OR ABORT INTO `CustomThemeTable`(`themeId`,`themeName`,`createdDate`,`updatedDate`,`isDeleted`,`themePreview`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomThemeTable value) {
        // Bind positions follow the column list in the INSERT above, starting at 1; reordering
        // either side without the other puts values in the wrong columns.
        stmt.bindLong(1, value.getThemeId());
        // bindString does not accept null, so a missing name is bound explicitly as SQL NULL.
        if (value.getThemeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThemeName());
        }
        stmt.bindLong(3, value.getCreatedDate());
        stmt.bindLong(4, value.getUpdatedDate());
        // Stored as a plain integer flag. No query in this class filters on it, so rows with a
        // nonzero flag still come back from getCustomThemeList and getCustomThemeById.
        stmt.bindLong(5, value.getIsDeleted());
        // The preview may be absent and is bound as NULL in that case, the same way as the name.
        if (value.getThemePreview() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThemePreview());
        }
      }
    };
    this.__insertionAdapterOfKeyboardViewTable = new EntityInsertionAdapter<KeyboardViewTable>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns and twelve placeholders; only the key goes through nullif, so every other
        // value, including zeros, is stored as given.
        return "INSERT OR ABORT INTO `KeyboardViewTable`(`keyboardViewId`,`themeId`,`backgroundType`,`kbBackgroundResIndex`,`kbBackgroundPath`,`keyShape`,`keyStyle`,`functionalKeyBackground`,`spaceBarBackground`,`keyPressSoundPathIndex`,`iconSetIndex`,`iconColorResIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyboardViewTable value) {
        stmt.bindLong(1, value.getKeyboardViewId());
        // This theme id is the only link to a CustomThemeTable row, and getKeyboardViewByThemeId
        // looks the row up by it.
        stmt.bindLong(2, value.getThemeId());
        stmt.bindLong(3, value.getBackgroundType());
        stmt.bindLong(4, value.getKbBackgroundResIndex());
        // The path is the only text column here and may be NULL; the remaining columns are
        // integers bound with bindLong.
        if (value.getKbBackgroundPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKbBackgroundPath());
        }
        stmt.bindLong(6, value.getKeyShape());
        stmt.bindLong(7, value.getKeyStyle());
        stmt.bindLong(8, value.getFunctionalKeyBackground());
        stmt.bindLong(9, value.getSpaceBarBackground());
        stmt.bindLong(10, value.getKeyPressSoundPathIndex());
        stmt.bindLong(11, value.getIconSetIndex());
        stmt.bindLong(12, value.getIconColorResIndex());
      }
    };
    this.__insertionAdapterOfTextAndColorTable = new EntityInsertionAdapter<TextAndColorTable>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns and eleven placeholders, with the key again passed through nullif so that
        // 0 becomes NULL.
        return "INSERT OR ABORT INTO `TextAndColorTable`(`textAndColorId`,`textThemeId`,`keyTextFontResIndex`,`keyTextColorResIndex`,`keyTextInactivatedColor`,`functionalTextColor`,`keyHintLetterColor`,`keyHintLabelColor`,`keyShiftedLetterHintInactivatedColor`,`keyShiftedLetterHintActivatedColor`,`keyPreviewTextColor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextAndColorTable value) {
        stmt.bindLong(1, value.getTextAndColorId());
        // textThemeId holds the theme id that getTextAndColorByThemeId later searches on.
        stmt.bindLong(2, value.getTextThemeId());
        stmt.bindLong(3, value.getKeyTextFontResIndex());
        stmt.bindLong(4, value.getKeyTextColorResIndex());
        // bindLong widens each getter's value; the read path takes these columns back with getInt.
        stmt.bindLong(5, value.getKeyTextInactivatedColor());
        stmt.bindLong(6, value.getFunctionalTextColor());
        stmt.bindLong(7, value.getKeyHintLetterColor());
        stmt.bindLong(8, value.getKeyHintLabelColor());
        stmt.bindLong(9, value.getKeyShiftedLetterHintInactivatedColor());
        stmt.bindLong(10, value.getKeyShiftedLetterHintActivatedColor());
        stmt.bindLong(11, value.getKeyPreviewTextColor());
      }
    };
    this.__updateAdapterOfCustomThemeTable = new EntityDeletionOrUpdateAdapter<CustomThemeTable>(__db) {
      @Override
      public String createQuery() {
        // SET lists the key column as well, and WHERE matches on the same key, so the key value is
        // rewritten with itself. If no row has that key, nothing changes and no error is raised.
        return "UPDATE OR ABORT `CustomThemeTable` SET `themeId` = ?,`themeName` = ?,`createdDate` = ?,`updatedDate` = ?,`isDeleted` = ?,`themePreview` = ? WHERE `themeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomThemeTable value) {
        // Positions 1 to 6 fill the SET list in column order; position 7 feeds the WHERE clause.
        stmt.bindLong(1, value.getThemeId());
        if (value.getThemeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThemeName());
        }
        stmt.bindLong(3, value.getCreatedDate());
        stmt.bindLong(4, value.getUpdatedDate());
        stmt.bindLong(5, value.getIsDeleted());
        if (value.getThemePreview() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThemePreview());
        }
        // The trailing bind supplies the WHERE key; it must come from the same getter as position
        // 1 or a different row would be overwritten.
        stmt.bindLong(7, value.getThemeId());
      }
    };
    this.__updateAdapterOfTextAndColorTable = new EntityDeletionOrUpdateAdapter<TextAndColorTable>(__db) {
      @Override
      public String createQuery() {
        // Same pattern as the theme update: twelve bound values, the last one repeating
        // textAndColorId for the WHERE clause.
        return "UPDATE OR ABORT `TextAndColorTable` SET `textAndColorId` = ?,`textThemeId` = ?,`keyTextFontResIndex` = ?,`keyTextColorResIndex` = ?,`keyTextInactivatedColor` = ?,`functionalTextColor` = ?,`keyHintLetterColor` = ?,`keyHintLabelColor` = ?,`keyShiftedLetterHintInactivatedColor` = ?,`keyShiftedLetterHintActivatedColor` = ?,`keyPreviewTextColor` = ? WHERE `textAndColorId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextAndColorTable value) {
        stmt.bindLong(1, value.getTextAndColorId());
        stmt.bindLong(2, value.getTextThemeId());
        stmt.bindLong(3, value.getKeyTextFontResIndex());
        stmt.bindLong(4, value.getKeyTextColorResIndex());
        stmt.bindLong(5, value.getKeyTextInactivatedColor());
        stmt.bindLong(6, value.getFunctionalTextColor());
        stmt.bindLong(7, value.getKeyHintLetterColor());
        stmt.bindLong(8, value.getKeyHintLabelColor());
        stmt.bindLong(9, value.getKeyShiftedLetterHintInactivatedColor());
        stmt.bindLong(10, value.getKeyShiftedLetterHintActivatedColor());
        stmt.bindLong(11, value.getKeyPreviewTextColor());
        // Position 12 is the WHERE key; without it the statement would run with that parameter
        // left NULL and match no row.
        stmt.bindLong(12, value.getTextAndColorId());
      }
    };
    this.__updateAdapterOfKeyboardViewTable = new EntityDeletionOrUpdateAdapter<KeyboardViewTable>(__db) {
      @Override
      public String createQuery() {
        // Thirteen bound values: the twelve columns in order, then keyboardViewId again for the
        // WHERE clause.
        return "UPDATE OR ABORT `KeyboardViewTable` SET `keyboardViewId` = ?,`themeId` = ?,`backgroundType` = ?,`kbBackgroundResIndex` = ?,`kbBackgroundPath` = ?,`keyShape` = ?,`keyStyle` = ?,`functionalKeyBackground` = ?,`spaceBarBackground` = ?,`keyPressSoundPathIndex` = ?,`iconSetIndex` = ?,`iconColorResIndex` = ? WHERE `keyboardViewId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyboardViewTable value) {
        stmt.bindLong(1, value.getKeyboardViewId());
        stmt.bindLong(2, value.getThemeId());
        stmt.bindLong(3, value.getBackgroundType());
        stmt.bindLong(4, value.getKbBackgroundResIndex());
        if (value.getKbBackgroundPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKbBackgroundPath());
        }
        stmt.bindLong(6, value.getKeyShape());
        stmt.bindLong(7, value.getKeyStyle());
        stmt.bindLong(8, value.getFunctionalKeyBackground());
        stmt.bindLong(9, value.getSpaceBarBackground());
        stmt.bindLong(10, value.getKeyPressSoundPathIndex());
        stmt.bindLong(11, value.getIconSetIndex());
        stmt.bindLong(12, value.getIconColorResIndex());
        // Matches the row by keyboardViewId, not by themeId, so the entity must carry the id that
        // was stored when it was read.
        stmt.bindLong(13, value.getKeyboardViewId());
      }
    };
    this.__preparedStmtOfUpdateThemeName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only themeName and leaves updatedDate alone, so renaming a theme does not move
        // it in the updatedDate order used by getCustomThemeList.
        final String _query = "UPDATE CustomThemeTable SET themeName = ? WHERE themeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteKeyboardThemeWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the CustomThemeTable row; KeyboardViewTable and TextAndColorTable rows that
        // carry the same theme id are not touched by this statement.
        final String _query = "DELETE FROM CustomThemeTable WHERE themeId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertCustomTheme(CustomThemeTable customThemeTable) {
    // Each write opens its own transaction. If the insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      // Returns the row id of the new row. When the theme id was 0, nullif left the key for the
      // database to fill, and callers pass this id on to the keyboard view and text-and-color
      // rows.
      final long _result = __insertionAdapterOfCustomThemeTable.insertAndReturnId(customThemeTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertKeyboardView(KeyboardViewTable keyboardViewTable) {
    __db.beginTransaction();
    try {
      // Returns nothing, so a generated keyboardViewId is not known to the caller until the row is
      // read back by theme id.
      __insertionAdapterOfKeyboardViewTable.insert(keyboardViewTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTextAndColorView(TextAndColorTable textAndColorTable) {
    __db.beginTransaction();
    try {
      // Same transaction pattern; the generated textAndColorId is likewise not returned.
      __insertionAdapterOfTextAndColorTable.insert(textAndColorTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTheme(CustomThemeTable customThemeTable) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity; the number of affected rows it reports is
      // discarded, so an update that matches no row fails silently.
      __updateAdapterOfCustomThemeTable.handle(customThemeTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTextAndColorSet(TextAndColorTable textAndColorTable) {
    __db.beginTransaction();
    try {
      // Matches by textAndColorId; an entity read through getTextAndColorByThemeId already carries
      // the right id.
      __updateAdapterOfTextAndColorTable.handle(textAndColorTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateKeyboardView(KeyboardViewTable keyboardViewTable) {
    __db.beginTransaction();
    try {
      // Same silent no-match behaviour as the other update methods.
      __updateAdapterOfKeyboardViewTable.handle(keyboardViewTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long updateThemeName(int themeId, final String newThemeName) {
    // acquire hands back the shared compiled statement, or a new one if another caller holds it;
    // release in the finally block returns it, and parameters are bound before the transaction
    // starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateThemeName.acquire();
    int _argIndex = 1;
    // A null name binds SQL NULL, so the theme's name becomes NULL rather than the call failing.
    if (newThemeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newThemeName);
    }
    _argIndex = 2;
    // The int id is widened to long for binding; position 2 is the WHERE placeholder.
    _stmt.bindLong(_argIndex, themeId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed. It is 0 when no theme has this id,
      // and 1 when one does, since the WHERE clause matches on themeId.
      final long _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is not handed to another caller
      // while this write is still open.
      __preparedStmtOfUpdateThemeName.release(_stmt);
    }
  }

  @Override
  public int deleteKeyboardThemeWithId(int themeId) {
    // Same acquire, bind, transaction and release order as updateThemeName.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKeyboardThemeWithId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, themeId);
    __db.beginTransaction();
    try {
      // Rows deleted, 0 if the id is unknown; calling it twice for the same id returns 1 and then
      // 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteKeyboardThemeWithId.release(_stmt);
    }
  }

  @Override
  public List<CustomThemeTable> getCustomThemeList() {
    // Newest update first: with updatedDate values 300, 100 and 200 the rows come back as 300,
    // 200, 100. Ties keep no defined order.
    final String _sql = "SELECT * FROM CustomThemeTable ORDER BY updatedDate DESC";
    // The second argument is the number of bind parameters, none here; acquire takes the query
    // object from a shared pool, and release in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread; getInstance in KeyboardThemeDatabase builds the database with
    // allowMainThreadQueries, so this is allowed on the main thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop, and getColumnIndexOrThrow throws if
      // a column is missing from the result.
      final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("themeId");
      final int _cursorIndexOfThemeName = _cursor.getColumnIndexOrThrow("themeName");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfThemePreview = _cursor.getColumnIndexOrThrow("themePreview");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<CustomThemeTable> _result = new ArrayList<CustomThemeTable>(_cursor.getCount());
      // Each row becomes a fresh CustomThemeTable filled through its setters in column order.
      while(_cursor.moveToNext()) {
        final CustomThemeTable _item;
        _item = new CustomThemeTable();
        final int _tmpThemeId;
        _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
        _item.setThemeId(_tmpThemeId);
        final String _tmpThemeName;
        // getString returns null for a NULL column, so a theme stored without a name comes back
        // with a null name.
        _tmpThemeName = _cursor.getString(_cursorIndexOfThemeName);
        _item.setThemeName(_tmpThemeName);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        final long _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
        _item.setUpdatedDate(_tmpUpdatedDate);
        final int _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        _item.setIsDeleted(_tmpIsDeleted);
        final String _tmpThemePreview;
        _tmpThemePreview = _cursor.getString(_cursorIndexOfThemePreview);
        _item.setThemePreview(_tmpThemePreview);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then statement; both run even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CustomThemeTable getCustomThemeById(int themeId) {
    final String _sql = "SELECT * FROM CustomThemeTable WHERE themeId = ?";
    // One bind parameter, the theme id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, themeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("themeId");
      final int _cursorIndexOfThemeName = _cursor.getColumnIndexOrThrow("themeName");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfThemePreview = _cursor.getColumnIndexOrThrow("themePreview");
      final CustomThemeTable _result;
      // Returns only the first matching row, and null when none matches, so callers must handle a
      // missing theme.
      if(_cursor.moveToFirst()) {
        _result = new CustomThemeTable();
        final int _tmpThemeId;
        _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
        _result.setThemeId(_tmpThemeId);
        final String _tmpThemeName;
        _tmpThemeName = _cursor.getString(_cursorIndexOfThemeName);
        _result.setThemeName(_tmpThemeName);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        _result.setCreatedDate(_tmpCreatedDate);
        final long _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
        _result.setUpdatedDate(_tmpUpdatedDate);
        final int _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        _result.setIsDeleted(_tmpIsDeleted);
        final String _tmpThemePreview;
        _tmpThemePreview = _cursor.getString(_cursorIndexOfThemePreview);
        _result.setThemePreview(_tmpThemePreview);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public KeyboardViewTable getKeyboardViewByThemeId(int themeId) {
    // Nothing here stops several keyboard views from sharing a theme id. The query has no ORDER
    // BY, so which of them moveToFirst lands on is not defined.
    final String _sql = "SELECT * FROM KeyboardViewTable WHERE themeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, themeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKeyboardViewId = _cursor.getColumnIndexOrThrow("keyboardViewId");
      final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("themeId");
      final int _cursorIndexOfBackgroundType = _cursor.getColumnIndexOrThrow("backgroundType");
      final int _cursorIndexOfKbBackgroundResIndex = _cursor.getColumnIndexOrThrow("kbBackgroundResIndex");
      final int _cursorIndexOfKbBackgroundPath = _cursor.getColumnIndexOrThrow("kbBackgroundPath");
      final int _cursorIndexOfKeyShape = _cursor.getColumnIndexOrThrow("keyShape");
      final int _cursorIndexOfKeyStyle = _cursor.getColumnIndexOrThrow("keyStyle");
      final int _cursorIndexOfFunctionalKeyBackground = _cursor.getColumnIndexOrThrow("functionalKeyBackground");
      final int _cursorIndexOfSpaceBarBackground = _cursor.getColumnIndexOrThrow("spaceBarBackground");
      final int _cursorIndexOfKeyPressSoundPathIndex = _cursor.getColumnIndexOrThrow("keyPressSoundPathIndex");
      final int _cursorIndexOfIconSetIndex = _cursor.getColumnIndexOrThrow("iconSetIndex");
      final int _cursorIndexOfIconColorResIndex = _cursor.getColumnIndexOrThrow("iconColorResIndex");
      final KeyboardViewTable _result;
      // null when the theme has no keyboard view row, for example after deleteKeyboardThemeWithId
      // left other themes' ids unmatched or when none was ever inserted.
      if(_cursor.moveToFirst()) {
        _result = new KeyboardViewTable();
        final int _tmpKeyboardViewId;
        _tmpKeyboardViewId = _cursor.getInt(_cursorIndexOfKeyboardViewId);
        _result.setKeyboardViewId(_tmpKeyboardViewId);
        final int _tmpThemeId;
        _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
        _result.setThemeId(_tmpThemeId);
        final int _tmpBackgroundType;
        _tmpBackgroundType = _cursor.getInt(_cursorIndexOfBackgroundType);
        _result.setBackgroundType(_tmpBackgroundType);
        final int _tmpKbBackgroundResIndex;
        _tmpKbBackgroundResIndex = _cursor.getInt(_cursorIndexOfKbBackgroundResIndex);
        _result.setKbBackgroundResIndex(_tmpKbBackgroundResIndex);
        final String _tmpKbBackgroundPath;
        // The background path may be NULL and is returned as null in that case.
        _tmpKbBackgroundPath = _cursor.getString(_cursorIndexOfKbBackgroundPath);
        _result.setKbBackgroundPath(_tmpKbBackgroundPath);
        final int _tmpKeyShape;
        _tmpKeyShape = _cursor.getInt(_cursorIndexOfKeyShape);
        _result.setKeyShape(_tmpKeyShape);
        final int _tmpKeyStyle;
        _tmpKeyStyle = _cursor.getInt(_cursorIndexOfKeyStyle);
        _result.setKeyStyle(_tmpKeyStyle);
        final int _tmpFunctionalKeyBackground;
        _tmpFunctionalKeyBackground = _cursor.getInt(_cursorIndexOfFunctionalKeyBackground);
        _result.setFunctionalKeyBackground(_tmpFunctionalKeyBackground);
        final int _tmpSpaceBarBackground;
        _tmpSpaceBarBackground = _cursor.getInt(_cursorIndexOfSpaceBarBackground);
        _result.setSpaceBarBackground(_tmpSpaceBarBackground);
        final int _tmpKeyPressSoundPathIndex;
        _tmpKeyPressSoundPathIndex = _cursor.getInt(_cursorIndexOfKeyPressSoundPathIndex);
        _result.setKeyPressSoundPathIndex(_tmpKeyPressSoundPathIndex);
        final int _tmpIconSetIndex;
        _tmpIconSetIndex = _cursor.getInt(_cursorIndexOfIconSetIndex);
        _result.setIconSetIndex(_tmpIconSetIndex);
        final int _tmpIconColorResIndex;
        _tmpIconColorResIndex = _cursor.getInt(_cursorIndexOfIconColorResIndex);
        _result.setIconColorResIndex(_tmpIconColorResIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TextAndColorTable getTextAndColorByThemeId(int textThemeId) {
    // Searches textThemeId, the column that holds the theme id in this table, and not the
    // textAndColorId key.
    final String _sql = "SELECT * FROM TextAndColorTable WHERE textThemeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, textThemeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTextAndColorId = _cursor.getColumnIndexOrThrow("textAndColorId");
      final int _cursorIndexOfTextThemeId = _cursor.getColumnIndexOrThrow("textThemeId");
      final int _cursorIndexOfKeyTextFontResIndex = _cursor.getColumnIndexOrThrow("keyTextFontResIndex");
      final int _cursorIndexOfKeyTextColorResIndex = _cursor.getColumnIndexOrThrow("keyTextColorResIndex");
      final int _cursorIndexOfKeyTextInactivatedColor = _cursor.getColumnIndexOrThrow("keyTextInactivatedColor");
      final int _cursorIndexOfFunctionalTextColor = _cursor.getColumnIndexOrThrow("functionalTextColor");
      final int _cursorIndexOfKeyHintLetterColor = _cursor.getColumnIndexOrThrow("keyHintLetterColor");
      final int _cursorIndexOfKeyHintLabelColor = _cursor.getColumnIndexOrThrow("keyHintLabelColor");
      final int _cursorIndexOfKeyShiftedLetterHintInactivatedColor = _cursor.getColumnIndexOrThrow("keyShiftedLetterHintInactivatedColor");
      final int _cursorIndexOfKeyShiftedLetterHintActivatedColor = _cursor.getColumnIndexOrThrow("keyShiftedLetterHintActivatedColor");
      final int _cursorIndexOfKeyPreviewTextColor = _cursor.getColumnIndexOrThrow("keyPreviewTextColor");
      final TextAndColorTable _result;
      // Same rule as the keyboard view lookup: the first matching row, or null when there is none.
      if(_cursor.moveToFirst()) {
        _result = new TextAndColorTable();
        final int _tmpTextAndColorId;
        _tmpTextAndColorId = _cursor.getInt(_cursorIndexOfTextAndColorId);
        _result.setTextAndColorId(_tmpTextAndColorId);
        final int _tmpTextThemeId;
        _tmpTextThemeId = _cursor.getInt(_cursorIndexOfTextThemeId);
        _result.setTextThemeId(_tmpTextThemeId);
        final int _tmpKeyTextFontResIndex;
        _tmpKeyTextFontResIndex = _cursor.getInt(_cursorIndexOfKeyTextFontResIndex);
        _result.setKeyTextFontResIndex(_tmpKeyTextFontResIndex);
        final int _tmpKeyTextColorResIndex;
        _tmpKeyTextColorResIndex = _cursor.getInt(_cursorIndexOfKeyTextColorResIndex);
        _result.setKeyTextColorResIndex(_tmpKeyTextColorResIndex);
        final int _tmpKeyTextInactivatedColor;
        _tmpKeyTextInactivatedColor = _cursor.getInt(_cursorIndexOfKeyTextInactivatedColor);
        _result.setKeyTextInactivatedColor(_tmpKeyTextInactivatedColor);
        final int _tmpFunctionalTextColor;
        _tmpFunctionalTextColor = _cursor.getInt(_cursorIndexOfFunctionalTextColor);
        _result.setFunctionalTextColor(_tmpFunctionalTextColor);
        final int _tmpKeyHintLetterColor;
        _tmpKeyHintLetterColor = _cursor.getInt(_cursorIndexOfKeyHintLetterColor);
        _result.setKeyHintLetterColor(_tmpKeyHintLetterColor);
        final int _tmpKeyHintLabelColor;
        _tmpKeyHintLabelColor = _cursor.getInt(_cursorIndexOfKeyHintLabelColor);
        _result.setKeyHintLabelColor(_tmpKeyHintLabelColor);
        final int _tmpKeyShiftedLetterHintInactivatedColor;
        _tmpKeyShiftedLetterHintInactivatedColor = _cursor.getInt(_cursorIndexOfKeyShiftedLetterHintInactivatedColor);
        _result.setKeyShiftedLetterHintInactivatedColor(_tmpKeyShiftedLetterHintInactivatedColor);
        final int _tmpKeyShiftedLetterHintActivatedColor;
        _tmpKeyShiftedLetterHintActivatedColor = _cursor.getInt(_cursorIndexOfKeyShiftedLetterHintActivatedColor);
        _result.setKeyShiftedLetterHintActivatedColor(_tmpKeyShiftedLetterHintActivatedColor);
        final int _tmpKeyPreviewTextColor;
        _tmpKeyPreviewTextColor = _cursor.getInt(_cursorIndexOfKeyPreviewTextColor);
        _result.setKeyPreviewTextColor(_tmpKeyPreviewTextColor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String checkIfThemeNameAlreadyExists(String themeName) {
    // Returns the matching name itself, or null when none exists, so callers test the result for
    // null rather than reading a count.
    final String _sql = "SELECT themeName FROM CustomThemeTable WHERE themeName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and themeName = NULL is never true in SQL, so a null name always
    // gives null, even if rows with a NULL name exist.
    if (themeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, themeName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is the only column the SELECT returns; only the first match is read, so
        // duplicates make no difference to the result.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
