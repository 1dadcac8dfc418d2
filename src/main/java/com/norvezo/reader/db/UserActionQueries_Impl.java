/*
 * Persists and queries user action rows in the useractions table through Room, running each write
 * in its own transaction that commits only once the statement succeeds. Inserts go through two
 * binding adapters that map an entity to the same seven columns and differ only in their conflict
 * rule: one replaces, the other aborts. Upload state lives in the uploaded column as 0 or 1. The
 * update methods set it to 1 by one id or by an array of ids, and the count and cursor queries
 * pick out rows still at 0. Reads map rows back into entities, turning uploaded into a boolean
 * with a nonzero test.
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
public final class UserActionQueries_Impl extends UserActionQueries {
  // Database every statement and query runs against; the adapters and shared statements below are
  // built on it, so they all share its connection and transactions.
  private final RoomDatabase __db;

  // Adapter used by insertOrReplace: a row whose key already exists is replaced rather than
  // rejected.
  private final EntityInsertionAdapter<UserActionEntity> __insertionAdapterOfUserActionEntity;

  // Adapter used by insert and insertAll: a key conflict aborts the statement and throws, so the
  // enclosing transaction is not committed.
  private final EntityInsertionAdapter<UserActionEntity> __insertionAdapterOfUserActionEntity_1;

  // Each shared statement is acquired before use and released in a finally block, which lets Room
  // reuse one compiled statement across calls instead of compiling it every time.
  private final SharedSQLiteStatement __preparedStmtOfSetUploaded;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserActions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfSetUploadedById;

  public UserActionQueries_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserActionEntity = new EntityInsertionAdapter<UserActionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `useractions` (`useractionid`,`userid`,`actiondata`,`actioninfo`,`actiontime`,`type`,`uploaded`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserActionEntity value) {
        // Each nullable getter is bound as SQL NULL when absent, because unboxing a null id for
        // bindLong would throw; positions 1 to 7 follow the column order in createQuery.
        if (value.getUseractionid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUseractionid());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserid());
        }
        if (value.getActiondata() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getActiondata());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInfo());
        }
        if (value.getActiontime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActiontime());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0, matching the nonzero test
        // used when rows are read back.
        _tmp = (value.getUploaded() ? 1 : 0);
        stmt.bindLong(7, _tmp);
      }
    };
    this.__insertionAdapterOfUserActionEntity_1 = new EntityInsertionAdapter<UserActionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `useractions` (`useractionid`,`userid`,`actiondata`,`actioninfo`,`actiontime`,`type`,`uploaded`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserActionEntity value) {
        // Binding is identical to the replace adapter; only the conflict clause in the query
        // differs.
        if (value.getUseractionid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUseractionid());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserid());
        }
        if (value.getActiondata() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getActiondata());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInfo());
        }
        if (value.getActiontime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActiontime());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        final int _tmp;
        _tmp = (value.getUploaded() ? 1 : 0);
        stmt.bindLong(7, _tmp);
      }
    };
    this.__preparedStmtOfSetUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE useractions SET uploaded=1 WHERE useractionid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUserActions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM useractions";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM useractions WHERE useractionid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUploadedById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The extra uploaded=0 condition leaves rows that are already marked untouched, so the
        // update reports one affected row only for a row that actually changed.
        final String _query = "UPDATE useractions SET uploaded = 1 WHERE uploaded=0 and useractionid = ?";
        return _query;
      }
    };
  }

  // Returns the row id reported by the insert; when the useractionid conflicts, the old row is
  // replaced and the id of the newly written row is returned.
  @Override
  public long insertOrReplace(final UserActionEntity userAction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserActionEntity.insertAndReturnId(userAction);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final UserActionEntity userAction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserActionEntity_1.insert(userAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All entities go into one transaction, so an aborting conflict on any one of them rolls back
  // the rows inserted before it in the same call.
  @Override
  public void insertAll(final List<UserActionEntity> userActions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserActionEntity_1.insert(userActions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setUploaded(final int id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens, and the statement is released in finally
    // whether or not the update succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUploaded.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetUploaded.release(_stmt);
    }
  }

  @Override
  public void deleteAllUserActions() {
    __db.assertNotSuspendingTransaction();
    // Removes every row, whatever its uploaded state.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserActions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUserActions.release(_stmt);
    }
  }

  @Override
  public void deleteById(final Integer useractionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and useractionid = NULL is never true in SQL, so nothing is deleted.
    if (useractionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, useractionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void setUploadedById(final Integer useractionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUploadedById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so nothing is updated.
    if (useractionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, useractionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetUploadedById.release(_stmt);
    }
  }

  @Override
  public int getCount() {
    final String _sql = "select count(*) from useractions";
    // The second argument is the number of bind parameters, here none; the pooled query object is
    // released in finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields exactly one row, so the 0 fallback covers only a cursor that has no rows.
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

  // Returns every column of every row as an open cursor that is not closed here, so the caller
  // owns it and must close it.
  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT * FROM useractions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  // Looks up a row by id and returns null when none matches; only the first row of the cursor is
  // mapped.
  @Override
  public UserActionEntity getById(final int useractionId) {
    final String _sql = "select * from useractions WHERE useractionid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, useractionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before any row is read, and a missing column
      // throws instead of returning a wrong field.
      final int _cursorIndexOfUseractionid = CursorUtil.getColumnIndexOrThrow(_cursor, "useractionid");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfActiondata = CursorUtil.getColumnIndexOrThrow(_cursor, "actiondata");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "actioninfo");
      final int _cursorIndexOfActiontime = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final UserActionEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new UserActionEntity();
        final Integer _tmpUseractionid;
        // useractionid is read into a nullable Integer so that a NULL key stays null rather than
        // becoming 0.
        if (_cursor.isNull(_cursorIndexOfUseractionid)) {
          _tmpUseractionid = null;
        } else {
          _tmpUseractionid = _cursor.getInt(_cursorIndexOfUseractionid);
        }
        _result.setUseractionid(_tmpUseractionid);
        final String _tmpUserid;
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _result.setUserid(_tmpUserid);
        final byte[] _tmpActiondata;
        _tmpActiondata = _cursor.getBlob(_cursorIndexOfActiondata);
        _result.setActiondata(_tmpActiondata);
        final String _tmpInfo;
        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        _result.setInfo(_tmpInfo);
        final String _tmpActiontime;
        _tmpActiontime = _cursor.getString(_cursorIndexOfActiontime);
        _result.setActiontime(_tmpActiontime);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final boolean _tmpUploaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        // Any nonzero stored value maps to true, e.g. 1 gives true and 0 gives false.
        _tmpUploaded = _tmp != 0;
        _result.setUploaded(_tmpUploaded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a cursor over only the useractionid column of rows still at uploaded=0; the cursor is
  // left open for the caller to close.
  @Override
  public Cursor getUnuploadedIds() {
    final String _sql = "SELECT useractionid FROM useractions WHERE uploaded=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  @Override
  public int getUnuploadedCount() {
    // Uses the same one-row count pattern as getCount, limited to rows not yet marked uploaded.
    final String _sql = "SELECT COUNT(*) from useractions WHERE uploaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Reads the whole table into a list sized from the cursor's row count; an empty table yields an
  // empty list, not null.
  @Override
  public List<UserActionEntity> getUserActions() {
    final String _sql = "SELECT * FROM useractions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUseractionid = CursorUtil.getColumnIndexOrThrow(_cursor, "useractionid");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfActiondata = CursorUtil.getColumnIndexOrThrow(_cursor, "actiondata");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "actioninfo");
      final int _cursorIndexOfActiontime = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final List<UserActionEntity> _result = new ArrayList<UserActionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserActionEntity _item;
        _item = new UserActionEntity();
        final Integer _tmpUseractionid;
        if (_cursor.isNull(_cursorIndexOfUseractionid)) {
          _tmpUseractionid = null;
        } else {
          _tmpUseractionid = _cursor.getInt(_cursorIndexOfUseractionid);
        }
        _item.setUseractionid(_tmpUseractionid);
        final String _tmpUserid;
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _item.setUserid(_tmpUserid);
        final byte[] _tmpActiondata;
        _tmpActiondata = _cursor.getBlob(_cursorIndexOfActiondata);
        _item.setActiondata(_tmpActiondata);
        final String _tmpInfo;
        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        _item.setInfo(_tmpInfo);
        final String _tmpActiontime;
        _tmpActiontime = _cursor.getString(_cursorIndexOfActiontime);
        _item.setActiontime(_tmpActiontime);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpUploaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp != 0;
        _item.setUploaded(_tmpUploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserActionEntity> getUserActionsByType(final String actionType) {
    final String _sql = "SELECT * FROM useractions WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (actionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actionType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUseractionid = CursorUtil.getColumnIndexOrThrow(_cursor, "useractionid");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfActiondata = CursorUtil.getColumnIndexOrThrow(_cursor, "actiondata");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "actioninfo");
      final int _cursorIndexOfActiontime = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final List<UserActionEntity> _result = new ArrayList<UserActionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserActionEntity _item;
        _item = new UserActionEntity();
        final Integer _tmpUseractionid;
        if (_cursor.isNull(_cursorIndexOfUseractionid)) {
          _tmpUseractionid = null;
        } else {
          _tmpUseractionid = _cursor.getInt(_cursorIndexOfUseractionid);
        }
        _item.setUseractionid(_tmpUseractionid);
        final String _tmpUserid;
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _item.setUserid(_tmpUserid);
        final byte[] _tmpActiondata;
        _tmpActiondata = _cursor.getBlob(_cursorIndexOfActiondata);
        _item.setActiondata(_tmpActiondata);
        final String _tmpInfo;
        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        _item.setInfo(_tmpInfo);
        final String _tmpActiontime;
        _tmpActiontime = _cursor.getString(_cursorIndexOfActiontime);
        _item.setActiontime(_tmpActiontime);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpUploaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp != 0;
        _item.setUploaded(_tmpUploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getActionDateByType(final String actionType, final String user) {
    final String _sql = "SELECT actiontime FROM useractions WHERE type = ? and userid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (actionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actionType);
    }
    _argIndex = 2;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is actiontime, the only column the query selects.
        _item = _cursor.getString(0);
        _result.add(_item);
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
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE useractions set uploaded = 1 where useractionid in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (int _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // All ids are updated by one statement in one transaction, so either every listed row is
      // marked or none is.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
