/*
 * Writes and reads MeterFormatEntity rows, each an mfid and a name, in the meterformat table
 * through a RoomDatabase. The constructor builds one INSERT OR REPLACE adapter, and
 * insertOrReplace runs it inside its own transaction. getById and getAll map cursor rows into new
 * entities and close the cursor before returning, while getAllIds leaves its cursor open for the
 * caller.
 */
package com.norvezo.reader.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeterFormatQueries_Impl implements MeterFormatQueries {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<MeterFormatEntity> __insertionAdapterOfMeterFormatEntity;

  public MeterFormatQueries_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfMeterFormatEntity = new EntityInsertionAdapter<MeterFormatEntity>(__db) {
      @Override
      public String createQuery() {
        // There are two placeholders, mfid at index 1 and name at index 2, matching the positions
        // used in bind.
        return "INSERT OR REPLACE INTO `meterformat` (`mfid`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeterFormatEntity value) {
        stmt.bindLong(1, value.getMfid());
        // A null name is stored as SQL NULL, and mfid is bound from its getter with no null
        // branch.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
  }

  @Override
  public long insertOrReplace(final MeterFormatEntity row) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the row ID of the written row; a throw skips the success flag, so endTransaction
      // rolls back.
      long _result = __insertionAdapterOfMeterFormatEntity.insertAndReturnId(row);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public MeterFormatEntity getById(final int id) {
    final String _sql = "SELECT * FROM meterformat WHERE mfid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfMfid = CursorUtil.getColumnIndexOrThrow(_cursor, "mfid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final MeterFormatEntity _result;
      // Only the first row is read; when no row has this mfid the result is null.
      if(_cursor.moveToFirst()) {
        _result = new MeterFormatEntity();
        _result.setMfid(_cursor.getInt(_cursorIndexOfMfid));
        _result.setName(_cursor.getString(_cursorIndexOfName));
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
    final String _sql = "SELECT mfid from meterformat";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The caller owns this open cursor of mfid values and must close it.
    final Cursor _result = db.query(_statement);
    return _result;
  }

  @Override
  public List<MeterFormatEntity> getAll() {
    final String _sql = "SELECT * FROM meterformat";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfMfid = CursorUtil.getColumnIndexOrThrow(_cursor, "mfid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // An empty table yields an empty list, not null.
      final List<MeterFormatEntity> _result = new ArrayList<MeterFormatEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeterFormatEntity _item;
        _item = new MeterFormatEntity();
        _item.setMfid(_cursor.getInt(_cursorIndexOfMfid));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
