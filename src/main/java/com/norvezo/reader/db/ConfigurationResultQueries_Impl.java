/*
 * Room-backed access to the configurationresults table: rows are written through a prepared INSERT
 * OR REPLACE adapter, marked uploaded one at a time or in batches, and read back either as open id
 * cursors, a count, or fully mapped ConfigurationResultEntity objects. The read methods share the
 * same column-to-entity mapping, turning 0/1 integers into booleans and keeping NULL integer
 * columns as null. Writes run inside a database transaction that is committed only when the
 * statement finishes without throwing. The uploaded flag ties the methods together: rows start
 * with whatever flag they were inserted with, the unuploaded queries select uploaded=0, and
 * setUploaded or setAllAsUploaded flip it to 1.
 */
package com.norvezo.reader.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigurationResultQueries_Impl extends ConfigurationResultQueries {
  // Database that every query, statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Builds and binds the insert statement once; reused by every insertOrReplace call.
  private final EntityInsertionAdapter<ConfigurationResultEntity> __insertionAdapterOfConfigurationResultEntity;

  // Pooled UPDATE statement for setUploaded; it must be acquired before use and released
  // afterwards so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfSetUploaded;

  public ConfigurationResultQueries_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigurationResultEntity = new EntityInsertionAdapter<ConfigurationResultEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a confrsid of 0 into NULL, while any other id is written as given, so with
        // OR REPLACE a row that already has that id is overwritten rather than causing a conflict
        // error.
        return "INSERT OR REPLACE INTO `configurationresults` (`confrsid`,`mid`,`readid`,`rawdata`,`profileapplied`,`miu`,`uploaded`,`success`,`serial`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigurationResultEntity value) {
        // Placeholder 1 matches confrsid; the bind indexes follow the column order in the INSERT
        // text, so reordering columns there means renumbering every bind below.
        stmt.bindLong(1, value.getConfrsid());
        // Nullable integer columns get an explicit bindNull, because unboxing a null Integer in
        // bindLong would throw.
        if (value.getMid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMid());
        }
        if (value.getReadid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getReadid());
        }
        if (value.getRawdata() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRawdata());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers below treat any nonzero value as true.
        _tmp = value.getProfileApplied() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getMiu() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMiu());
        }
        final int _tmp_1;
        _tmp_1 = value.getUploaded() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getSuccess() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getSerial() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSerial());
        }
      }
    };
    this.__preparedStmtOfSetUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE configurationresults set uploaded=1 where confrsid=?";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplace(final ConfigurationResultEntity row) {
    // Fails fast if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id the insert produced; for an id of 0 this is the newly assigned key.
      long _result = __insertionAdapterOfConfigurationResultEntity.insertAndReturnId(row);
      // Marking success before endTransaction commits the insert; if the insert throws, this line
      // is skipped and endTransaction rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setUploaded(final int vararg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUploaded.acquire();
    int _argIndex = 1;
    // The parameter is bound as the confrsid to match; an id with no row updates nothing and does
    // not throw.
    _stmt.bindLong(_argIndex, vararg);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after the transaction ends, in finally, so the pooled statement is
      // returned even if the update throws.
      __preparedStmtOfSetUploaded.release(_stmt);
    }
  }

  @Override
  public Cursor getUnuploadedIds() {
    // The caller receives the open cursor and must close it; its single column holds the ids of
    // rows still flagged uploaded=0.
    final String _sql = "select confrsid from configurationresults where uploaded=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  @Override
  public int getUnuploadedCount() {
    final String _sql = "SELECT count(*) from configurationresults where uploaded=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) returns one row even for an empty table, so the fallback to 0 only covers a
      // cursor with no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getAllIds() {
    // Returns every row id as an open cursor that the caller must close.
    final String _sql = "SELECT confrsid from configurationresults";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  @Override
  public ReaderEntity getById(final int id) {
    // Delegates to getById_2; returning its result here compiles only because
    // ConfigurationResultEntity is a ReaderEntity.
    return getById_2(id);
  }

  @Override
  public ConfigurationResultEntity getById_2(final int confrsid) {
    final String _sql = "SELECT * from configurationresults where confrsid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, confrsid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, and a missing column throws at once instead of
      // returning wrong data.
      final int _cursorIndexOfConfrsid = CursorUtil.getColumnIndexOrThrow(_cursor, "confrsid");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfReadid = CursorUtil.getColumnIndexOrThrow(_cursor, "readid");
      final int _cursorIndexOfRawdata = CursorUtil.getColumnIndexOrThrow(_cursor, "rawdata");
      final int _cursorIndexOfProfileApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "profileapplied");
      final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final ConfigurationResultEntity _result;
      // Since confrsid is matched exactly, at most the first row is read; with no match the method
      // returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new ConfigurationResultEntity();
        _result.setConfrsid(_cursor.getInt(_cursorIndexOfConfrsid));
        // getInt would read a NULL column as 0, so isNull is checked first to keep mid as null.
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _result.setMid(null);
        } else {
          _result.setMid(_cursor.getInt(_cursorIndexOfMid));
        }
        if (_cursor.isNull(_cursorIndexOfReadid)) {
          _result.setReadid(null);
        } else {
          _result.setReadid(_cursor.getInt(_cursorIndexOfReadid));
        }
        // Text columns need no null check, because a SQLite cursor's getString already gives null
        // for NULL.
        _result.setRawdata(_cursor.getString(_cursorIndexOfRawdata));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfProfileApplied);
        // Any nonzero stored value counts as true, e.g. 1 or 2, and only 0 counts as false.
        _result.setProfileApplied(_tmp != 0);
        _result.setMiu(_cursor.getString(_cursorIndexOfMiu));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploaded);
        _result.setUploaded(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSuccess);
        _result.setSuccess(_tmp_2 != 0);
        _result.setSerial(_cursor.getString(_cursorIndexOfSerial));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's pool; it runs after close so both happen even
      // when mapping throws.
      _statement.release();
    }
  }

  @Override
  public List<ConfigurationResultEntity> getAllForMid(final int mid) {
    // Rows come back newest first by id, e.g. ids 3, 8, 5 for the same mid are returned as 8, 5,
    // 3.
    final String _sql = "SELECT * from configurationresults where mid = ? order by confrsid desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConfrsid = CursorUtil.getColumnIndexOrThrow(_cursor, "confrsid");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfReadid = CursorUtil.getColumnIndexOrThrow(_cursor, "readid");
      final int _cursorIndexOfRawdata = CursorUtil.getColumnIndexOrThrow(_cursor, "rawdata");
      final int _cursorIndexOfProfileApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "profileapplied");
      final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      // The list is presized to the row count and is empty, never null, when no row has this mid.
      final List<ConfigurationResultEntity> _result = new ArrayList<ConfigurationResultEntity>(_cursor.getCount());
      // Each pass maps one row with the same rules as getById_2, then appends it, keeping the
      // query's order.
      while(_cursor.moveToNext()) {
        final ConfigurationResultEntity _item;
        _item = new ConfigurationResultEntity();
        _item.setConfrsid(_cursor.getInt(_cursorIndexOfConfrsid));
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _item.setMid(null);
        } else {
          _item.setMid(_cursor.getInt(_cursorIndexOfMid));
        }
        if (_cursor.isNull(_cursorIndexOfReadid)) {
          _item.setReadid(null);
        } else {
          _item.setReadid(_cursor.getInt(_cursorIndexOfReadid));
        }
        _item.setRawdata(_cursor.getString(_cursorIndexOfRawdata));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfProfileApplied);
        _item.setProfileApplied(_tmp != 0);
        _item.setMiu(_cursor.getString(_cursorIndexOfMiu));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploaded);
        _item.setUploaded(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSuccess);
        _item.setSuccess(_tmp_2 != 0);
        _item.setSerial(_cursor.getString(_cursorIndexOfSerial));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConfigurationResultEntity getMostRecentUnuploadedForMid(final int mid) {
    // Picks the unuploaded row with the highest confrsid for this mid, e.g. of unuploaded ids 4
    // and 9 it returns 9; with none it returns null.
    final String _sql = "SELECT * FROM configurationresults where mid= ? and uploaded=0 order by confrsid desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConfrsid = CursorUtil.getColumnIndexOrThrow(_cursor, "confrsid");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfReadid = CursorUtil.getColumnIndexOrThrow(_cursor, "readid");
      final int _cursorIndexOfRawdata = CursorUtil.getColumnIndexOrThrow(_cursor, "rawdata");
      final int _cursorIndexOfProfileApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "profileapplied");
      final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final ConfigurationResultEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ConfigurationResultEntity();
        _result.setConfrsid(_cursor.getInt(_cursorIndexOfConfrsid));
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _result.setMid(null);
        } else {
          _result.setMid(_cursor.getInt(_cursorIndexOfMid));
        }
        if (_cursor.isNull(_cursorIndexOfReadid)) {
          _result.setReadid(null);
        } else {
          _result.setReadid(_cursor.getInt(_cursorIndexOfReadid));
        }
        _result.setRawdata(_cursor.getString(_cursorIndexOfRawdata));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfProfileApplied);
        _result.setProfileApplied(_tmp != 0);
        _result.setMiu(_cursor.getString(_cursorIndexOfMiu));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploaded);
        _result.setUploaded(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSuccess);
        _result.setSuccess(_tmp_2 != 0);
        _result.setSerial(_cursor.getString(_cursorIndexOfSerial));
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
  public void setAllAsUploaded(final int[] ids) {
    __db.assertNotSuspendingTransaction();
    // The statement is built on each call because the number of placeholders depends on the array
    // length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE configurationresults set uploaded = 1 where confrsid in (");
    // One placeholder is appended per id, e.g. ids {4, 7, 9} give "in (?,?,?)", and the loop below
    // binds 4, 7, 9 to positions 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, ids.length);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Positions start at 1 and advance once per element, so the bind order follows the array
    // order; repeated ids just bind the same value twice.
    for (int _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // All listed rows are flagged in one statement inside the transaction, so either every
      // matching row becomes uploaded or, if it throws, none do.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
