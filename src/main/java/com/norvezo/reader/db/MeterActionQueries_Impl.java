/*
 * Reads and writes rows of the meteractions table through a RoomDatabase, mapping each row to and
 * from a MeterActionEntity. The constructor builds two insertion adapters once. One aborts on a
 * key conflict and the other replaces the conflicting row; both bind the same six columns in the
 * same order and run category through one shared converter instance. Each write runs inside its
 * own transaction. Each list or single-row read opens a cursor, maps it column by column and
 * closes it before returning, while getAllIds hands its open cursor to the caller instead.
 */
package com.norvezo.reader.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvezo.reader.dbconverters.MeterActionCategoryConverter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeterActionQueries_Impl implements MeterActionQueries {
  // Every query and transaction in this class goes through this database, and both adapters are
  // built on it too.
  private final RoomDatabase db;

  // Write path for insert: its statement uses INSERT OR ABORT, so a row that conflicts on a unique
  // key makes the insert throw instead of overwriting the stored row.
  private final EntityInsertionAdapter<MeterActionEntity> __insertionAdapterOfMeterActionEntity;

  // One converter instance serves both adapters and all three mapping reads, so category is turned
  // into a string on write and back from a string on read by the same object.
  private final MeterActionCategoryConverter __meterActionCategoryConverter = new MeterActionCategoryConverter();

  // Write path for insertOrReplace: SQLite's INSERT OR REPLACE deletes any row that conflicts on a
  // unique key and then inserts the new one.
  private final EntityInsertionAdapter<MeterActionEntity> __insertOrReplaceAdapterOfMeterActionEntity;

  public MeterActionQueries_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfMeterActionEntity = new EntityInsertionAdapter<MeterActionEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are numbered from 1 in the listed column order, and bind must use the same
        // numbering; title is the fifth column, so it is bound at index 5.
        return "INSERT OR ABORT INTO `meteractions` (`actiondId`,`mid`,`category`,`categorytypename`,`title`,`message`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeterActionEntity value) {
        // A null actiondId is bound as SQL NULL; passing the Integer straight to bindLong would
        // unbox it and throw NullPointerException.
        if (value.getActiondId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getActiondId());
        }
        // mid goes from its getter straight to bindLong with no null branch, unlike the other five
        // columns.
        stmt.bindLong(2, value.getMid());
        // The converter's result, not the entity field, decides the branch: if the conversion
        // yields null, column 3 is bound as NULL.
        final String _tmp = __meterActionCategoryConverter.MeterActionCategoryToString(value.getCategory());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getCategorytypename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategorytypename());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessage());
        }
      }
    };
    this.__insertOrReplaceAdapterOfMeterActionEntity = new EntityInsertionAdapter<MeterActionEntity>(__db) {
      @Override
      public String createQuery() {
        // Same six columns in the same order as the insert adapter; only the conflict clause
        // differs, so a change to the column list must be made in both adapters.
        return "INSERT OR REPLACE INTO `meteractions` (`actiondId`,`mid`,`category`,`categorytypename`,`title`,`message`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeterActionEntity value) {
        if (value.getActiondId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getActiondId());
        }
        stmt.bindLong(2, value.getMid());
        // Null handling here matches the other adapter column for column.
        final String _tmp = __meterActionCategoryConverter.MeterActionCategoryToString(value.getCategory());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getCategorytypename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategorytypename());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessage());
        }
      }
    };
  }

  @Override
  public void insert(final MeterActionEntity meterAction) {
    // Room throws if this blocking call runs inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If the insert throws, for example on an ABORT conflict, setTransactionSuccessful is
      // skipped and endTransaction in the finally rolls the transaction back.
      __insertionAdapterOfMeterActionEntity.insert(meterAction);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final MeterActionEntity row) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // insertAndReturnId returns the row ID of the inserted row. It is held in a local so it can
      // be returned after endTransaction has run in the finally.
      long _result = __insertOrReplaceAdapterOfMeterActionEntity.insertAndReturnId(row);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<MeterActionEntity> getAllActions() {
    final String _sql = "SELECT * FROM meteractions";
    // acquire takes a pooled statement sized for zero bind arguments; the finally releases it back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // maybeCopy is false, so rows are read straight from the live cursor, and no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws here
      // instead of letting a wrong field be read.
      final int _cursorIndexOfActiondId = CursorUtil.getColumnIndexOrThrow(_cursor, "actiondId");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCategorytypename = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytypename");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      // The list is presized to the row count, and an empty table yields an empty list, not null.
      final List<MeterActionEntity> _result = new ArrayList<MeterActionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeterActionEntity _item;
        _item = new MeterActionEntity();
        final Integer _tmpActiondId;
        // actiondId is read into an Integer so that a NULL cell maps to null instead of 0.
        if (_cursor.isNull(_cursorIndexOfActiondId)) {
          _tmpActiondId = null;
        } else {
          _tmpActiondId = _cursor.getInt(_cursorIndexOfActiondId);
        }
        _item.setActiondId(_tmpActiondId);
        _item.setMid(_cursor.getInt(_cursorIndexOfMid));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategory);
        // Category comes back through the same converter the adapters use for writing.
        _item.setCategory(__meterActionCategoryConverter.StringToMeterActionCategory(_tmp));
        _item.setCategorytypename(_cursor.getString(_cursorIndexOfCategorytypename));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MeterActionEntity> getAllForMid(final int mid) {
    final String _sql = "SELECT * FROM meteractions where mid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The mid argument fills the only placeholder, at index 1, as a long.
    _statement.bindLong(_argIndex, mid);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfActiondId = CursorUtil.getColumnIndexOrThrow(_cursor, "actiondId");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCategorytypename = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytypename");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      // When no row has the given mid, the loop never runs and an empty list is returned.
      final List<MeterActionEntity> _result = new ArrayList<MeterActionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeterActionEntity _item;
        _item = new MeterActionEntity();
        final Integer _tmpActiondId;
        if (_cursor.isNull(_cursorIndexOfActiondId)) {
          _tmpActiondId = null;
        } else {
          _tmpActiondId = _cursor.getInt(_cursorIndexOfActiondId);
        }
        _item.setActiondId(_tmpActiondId);
        _item.setMid(_cursor.getInt(_cursorIndexOfMid));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(__meterActionCategoryConverter.StringToMeterActionCategory(_tmp));
        _item.setCategorytypename(_cursor.getString(_cursorIndexOfCategorytypename));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MeterActionEntity getById(final int id) {
    final String _sql = "SELECT * FROM meteractions WHERE actiondId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfActiondId = CursorUtil.getColumnIndexOrThrow(_cursor, "actiondId");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCategorytypename = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytypename");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final MeterActionEntity _result;
      // Only the first matching row is mapped; for an id with no row, moveToFirst returns false
      // and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new MeterActionEntity();
        final Integer _tmpActiondId;
        if (_cursor.isNull(_cursorIndexOfActiondId)) {
          _tmpActiondId = null;
        } else {
          _tmpActiondId = _cursor.getInt(_cursorIndexOfActiondId);
        }
        _result.setActiondId(_tmpActiondId);
        _result.setMid(_cursor.getInt(_cursorIndexOfMid));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(__meterActionCategoryConverter.StringToMeterActionCategory(_tmp));
        _result.setCategorytypename(_cursor.getString(_cursorIndexOfCategorytypename));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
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
    final String _sql = "SELECT actiondId FROM meteractions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is returned open and holds only the actiondId column, so the caller owns it and
    // must close it.
    final Cursor _result = db.query(_statement);
    return _result;
  }
}
