/*
 * Stores and reads configuration profiles in the configprofiles table through a Room database,
 * mapping rows to ConfigProfileEntity through its getters and setters. The only write path is an
 * insert-or-replace keyed on cpid, run in its own transaction. The single-row readers return null
 * when no row matches. The array reader puts a placeholder in place of the raw profile text, and
 * two methods hand back an open Cursor that the caller must close.
 */
package com.norvezo.reader.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ConfigProfileQueries_Impl implements ConfigProfileQueries {
  private final RoomDatabase db;

  /**
   * OR REPLACE: writing a cpid that already exists removes the old row and stores the new one, so
   * this also serves as an update.
   */
  private final EntityInsertionAdapter<ConfigProfileEntity> insertReplaceAdapter;

  public ConfigProfileQueries_Impl(RoomDatabase database) {
    this.db = database;
    this.insertReplaceAdapter = new EntityInsertionAdapter<ConfigProfileEntity>(database) {
      @Override
      public String createQuery() {
        // Unlike the amrmodes insert, cpid is bound as given with no nullif, so a cpid of 0 is
        // stored as 0.
        return "INSERT OR REPLACE INTO `configprofiles` (`cpid`,`norvezoName`,`miuType`,`profileType`,`profileName`,`rawProfile`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigProfileEntity value) {
        // Binding order must match the column list: cpid, norvezoName, miuType, profileType,
        // profileName, rawProfile.
        stmt.bindLong(1, value.getCpid());
        if (value.getNorvezoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNorvezoName());
        }
        if (value.getMiuType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMiuType());
        }
        // profileType comes from a primitive getter and is bound directly, with no null case.
        stmt.bindLong(4, value.getProfileType());
        if (value.getProfileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProfileName());
        }
        if (value.getRawProfile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRawProfile());
        }
      }
    };
  }

  @Override
  public long insertOrReplace(final ConfigProfileEntity row) {
    long _result;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and the transaction rolls back;
      // on success the rowid of the written row is returned.
      _result=insertReplaceAdapter.insertAndReturnId(row);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _result;
  }

  @Override
  public ConfigProfileEntity getById(final int id) {
    final String _sql = "SELECT * FROM configprofiles WHERE cpid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCpid = CursorUtil.getColumnIndexOrThrow(_cursor, "cpid");
      final int _cursorIndexOfNorvezoName = CursorUtil.getColumnIndexOrThrow(_cursor, "norvezoName");
      final int _cursorIndexOfMiuType = CursorUtil.getColumnIndexOrThrow(_cursor, "miuType");
      final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profileType");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
      final int _cursorIndexOfRawProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "rawProfile");
      final ConfigProfileEntity _result;
      // Null when no profile has this cpid; with several matches only the first is mapped.
      if(_cursor.moveToFirst()) {
        _result = new ConfigProfileEntity();
        _result.setCpid(_cursor.getInt(_cursorIndexOfCpid));
        _result.setNorvezoName(_cursor.getString(_cursorIndexOfNorvezoName));
        _result.setMiuType(_cursor.getString(_cursorIndexOfMiuType));
        _result.setProfileType(_cursor.getInt(_cursorIndexOfProfileType));
        _result.setProfileName(_cursor.getString(_cursorIndexOfProfileName));
        _result.setRawProfile(_cursor.getString(_cursorIndexOfRawProfile));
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
  public Cursor getAllIds() {
    // The cursor is returned open and the pooled statement is not released here; the caller owns
    // the cursor and must close it.
    final String _sql = "SELECT cpid FROM configprofiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.query(_statement);
  }

  @Override
  public ConfigProfileEntity[] getAllWithoutRawProfile() {
    // The literal '...' aliased as rawProfile keeps the column name the mapper looks up but leaves
    // out the stored text, so each returned entity has rawProfile equal to "..." rather than its
    // content; getRawProfileByCpid reads the real value.
    final String _sql = "select cpid,norvezoName,miuType,profileType,profileName,'...' rawProfile from configprofiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCpid = CursorUtil.getColumnIndexOrThrow(_cursor, "cpid");
      final int _cursorIndexOfNorvezoName = CursorUtil.getColumnIndexOrThrow(_cursor, "norvezoName");
      final int _cursorIndexOfMiuType = CursorUtil.getColumnIndexOrThrow(_cursor, "miuType");
      final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profileType");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
      final int _cursorIndexOfRawProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "rawProfile");
      // Sized by row count and filled in cursor order, so _index ends at the count; an empty table
      // gives a zero-length array.
      final ConfigProfileEntity[] _result = new ConfigProfileEntity[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final ConfigProfileEntity _item;
        _item = new ConfigProfileEntity();
        _item.setCpid(_cursor.getInt(_cursorIndexOfCpid));
        _item.setNorvezoName(_cursor.getString(_cursorIndexOfNorvezoName));
        _item.setMiuType(_cursor.getString(_cursorIndexOfMiuType));
        _item.setProfileType(_cursor.getInt(_cursorIndexOfProfileType));
        _item.setProfileName(_cursor.getString(_cursorIndexOfProfileName));
        _item.setRawProfile(_cursor.getString(_cursorIndexOfRawProfile));
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getAllAsCursor() {
    // Returns every column, rawProfile included, as an open cursor for the caller to iterate and
    // close.
    final String _sql = "select * from configprofiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.query(_statement);
  }

  @Override
  public String getRawProfileByCpid(final int cpid) {
    // The lowercase rawprofile matches the rawProfile column because SQLite column names are
    // case-insensitive.
    final String _sql = "select rawprofile from configprofiles where cpid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cpid);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column selected. A missing cpid and a row whose raw profile is NULL
        // both give null, so the result alone cannot tell the two apart.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
