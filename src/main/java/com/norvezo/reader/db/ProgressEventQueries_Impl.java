/*
 * Keeps a local log of progress events in the progressevents table and tracks whether each has
 * been uploaded, through Room's RoomDatabase. The constructor builds two insertion adapters that
 * differ only in conflict handling, plus four shared statements for deletes and for setting the
 * uploaded flag. Each write method acquires its statement, binds it, runs it in its own
 * transaction and releases it. Reads map cursor columns into ProgressEventEntity objects and turn
 * the stored 0 or 1 of uploaded into a boolean. The uploaded column ties the write side to the
 * queries that select rows where uploaded=0.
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
public final class ProgressEventQueries_Impl extends ProgressEventQueries {
  // The database is shared by every method for transactions, statement compilation and queries.
  private final RoomDatabase db;

  // Used by insertOrReplace; its OR REPLACE clause overwrites an existing row that has the same
  // key.
  private final EntityInsertionAdapter<ProgressEventEntity> __insertionAdapterOfProgressEventEntity;

  // Used by insert; its OR ABORT clause makes a key conflict fail the statement instead of
  // overwriting the row.
  private final EntityInsertionAdapter<ProgressEventEntity> __insertionAdapterOfProgressEventEntity_1;

  // Each SharedSQLiteStatement compiles its SQL once and is handed out by acquire and taken back
  // by release. Every method that acquires one must therefore release it, even when execution
  // throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMidAndEventType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfSetUploaded;

  public ProgressEventQueries_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfProgressEventEntity = new EntityInsertionAdapter<ProgressEventEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `progressevents` (`progresseventId`,`mid`,`eventtime`,`eventtype`,`gps`,`uploaded`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgressEventEntity value) {
        // A null id is bound as NULL, since unboxing it for bindLong would throw. mid is a
        // primitive int and is always bound as a number.
        if (value.getProgresseventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getProgresseventId());
        }
        stmt.bindLong(2, value.getMid());
        if (value.getEventTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventTime());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventType());
        }
        if (value.getGps() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGps());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. That is the form
        // the uploaded=0 queries and the != 0 reads expect.
        final int _tmp = value.getUploaded() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__insertionAdapterOfProgressEventEntity_1 = new EntityInsertionAdapter<ProgressEventEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `progressevents` (`progresseventId`,`mid`,`eventtime`,`eventtype`,`gps`,`uploaded`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgressEventEntity value) {
        // Binding is identical to the replace adapter; only the conflict clause in createQuery
        // differs.
        if (value.getProgresseventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getProgresseventId());
        }
        stmt.bindLong(2, value.getMid());
        if (value.getEventTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventTime());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventType());
        }
        if (value.getGps() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGps());
        }
        final int _tmp = value.getUploaded() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfDeleteByMid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from progressevents where mid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMidAndEventType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from progressevents  where mid = ? and eventtype = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from progressevents";
        return _query;
      }
    };
    this.__preparedStmtOfSetUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the row with the given progresseventId. The returned update count is not
        // passed on to the caller.
        final String _query = "UPDATE progressevents SET uploaded = 1 WHERE progresseventId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplace(ProgressEventEntity row) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      long _result = this.__insertionAdapterOfProgressEventEntity.insertAndReturnId(row);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public long insert(final ProgressEventEntity progressEventEntity) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      long _result = this.__insertionAdapterOfProgressEventEntity_1.insertAndReturnId(progressEventEntity);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteByMid(final int mid) {
    // The check comes before acquire, so a call made inside a suspending transaction fails without
    // taking the shared statement.
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByMid.acquire();
    int _argIndex = 1;
    // Every row with this mid is removed in one statement, whatever its event type.
    _stmt.bindLong(_argIndex, mid);
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // The release comes after endTransaction in the same finally, so the shared statement goes
      // back to Room even when the delete throws.
      this.__preparedStmtOfDeleteByMid.release(_stmt);
    }
  }

  @Override
  public void deleteByMidAndEventType(final int mid, final String eventType) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByMidAndEventType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, mid);
    _argIndex = 2;
    // A null eventType binds NULL, and eventtype = NULL matches no row, so nothing is deleted in
    // that case.
    if (eventType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventType);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteByMidAndEventType.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.db.beginTransaction();
    try {
      // Removes every row in one statement but keeps the table itself.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void setUploaded(final int id) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetUploaded.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfSetUploaded.release(_stmt);
    }
  }

  @Override
  public Cursor getAllIds() {
    // Returns an open cursor over every progresseventId; the caller must close it.
    final String _sql = "SELECT progresseventId FROM progressevents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.db.query(_statement);
  }

  @Override
  public ProgressEventEntity getById_2(final int id) {
    final String _sql = "select * from progressevents WHERE progresseventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfProgresseventId = CursorUtil.getColumnIndexOrThrow(_cursor, "progresseventId");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventtime");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventtype");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final ProgressEventEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new ProgressEventEntity();
        final Integer _tmpProgresseventId;
        // progresseventId is boxed, so a NULL column maps to null rather than 0.
        if (_cursor.isNull(_cursorIndexOfProgresseventId)) {
          _tmpProgresseventId = null;
        } else {
          _tmpProgresseventId = _cursor.getInt(_cursorIndexOfProgresseventId);
        }
        _result.setProgresseventId(_tmpProgresseventId);
        final int _tmpMid;
        _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        _result.setMid(_tmpMid);
        final String _tmpEventTime;
        _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
        _result.setEventTime(_tmpEventTime);
        final String _tmpEventType;
        _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        _result.setEventType(_tmpEventType);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _result.setGps(_tmpGps);
        final boolean _tmpUploaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        // Any non-zero stored value reads as true; for example, 1 gives true and 0 gives false.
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

  @Override
  public int getCount() {
    final String _sql = "select count(*) from progressevents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row; the 0 branch is only a fallback.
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
  public List<ProgressEventEntity> getAll() {
    final String _sql = "select * from progressevents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfProgresseventId = CursorUtil.getColumnIndexOrThrow(_cursor, "progresseventId");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventtime");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventtype");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      // The list is presized to the cursor's row count. moveToNext starts from before the first
      // row, so an empty table yields an empty list, never null.
      final List<ProgressEventEntity> _result = new ArrayList<ProgressEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProgressEventEntity _item;
        _item = new ProgressEventEntity();
        final Integer _tmpProgresseventId;
        if (_cursor.isNull(_cursorIndexOfProgresseventId)) {
          _tmpProgresseventId = null;
        } else {
          _tmpProgresseventId = _cursor.getInt(_cursorIndexOfProgresseventId);
        }
        _item.setProgresseventId(_tmpProgresseventId);
        final int _tmpMid;
        _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        _item.setMid(_tmpMid);
        final String _tmpEventTime;
        _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
        _item.setEventTime(_tmpEventTime);
        final String _tmpEventType;
        _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        _item.setEventType(_tmpEventType);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item.setGps(_tmpGps);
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
  public ProgressEventEntity getByMeterAndType(final int mid, final String eventType) {
    // If several rows share mid and eventType, only the first one SQLite returns is mapped, and
    // the query has no ORDER BY to fix which. A null eventType matches nothing, so the method
    // returns null.
    final String _sql = "select * from progressevents where mid = ? and eventtype = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    _argIndex = 2;
    if (eventType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventType);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfProgresseventId = CursorUtil.getColumnIndexOrThrow(_cursor, "progresseventId");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventtime");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventtype");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final ProgressEventEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new ProgressEventEntity();
        final Integer _tmpProgresseventId;
        if (_cursor.isNull(_cursorIndexOfProgresseventId)) {
          _tmpProgresseventId = null;
        } else {
          _tmpProgresseventId = _cursor.getInt(_cursorIndexOfProgresseventId);
        }
        _result.setProgresseventId(_tmpProgresseventId);
        final int _tmpMid;
        _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        _result.setMid(_tmpMid);
        final String _tmpEventTime;
        _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
        _result.setEventTime(_tmpEventTime);
        final String _tmpEventType;
        _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        _result.setEventType(_tmpEventType);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _result.setGps(_tmpGps);
        final boolean _tmpUploaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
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

  @Override
  public Cursor getUnuploadedIds() {
    // Returns an open cursor over the ids whose uploaded value is 0, the rows that setUploaded and
    // setAllAsUploaded turn to 1. The caller must close it.
    final String _sql = "SELECT progresseventId FROM progressevents WHERE uploaded=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.db.query(_statement);
  }

  @Override
  public int getUnuploadedCount() {
    final String _sql = "SELECT count(*) FROM progressevents WHERE uploaded=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Gives the number of rows still at uploaded=0; the 0 branch is only a fallback for a
        // missing row.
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
  public void setAllAsUploaded(final int[] ids) {
    this.db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE progressevents set uploaded = 1 where progresseventId in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on each call, because its placeholder count depends on the
    // array length and so it cannot come from a shared statement.
    final SupportSQLiteStatement _stmt = this.db.compileStatement(_sql);
    int _argIndex = 1;
    for (int _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // All listed ids are updated by one statement inside one transaction, so either every listed
    // row is flagged or none is.
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public ReaderEntity getById(final int id) {
    return getById_2(id);
  }
}
