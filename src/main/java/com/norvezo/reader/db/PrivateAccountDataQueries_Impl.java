/*
 * Stores and reads rows of the privateaccountdata table, each a padid key and a data string,
 * through Room's RoomDatabase. Writes use one insertion adapter built in the constructor; its bind
 * fills the two placeholders of an INSERT OR REPLACE, and each call runs in its own transaction.
 * Reads acquire a pooled RoomSQLiteQuery, bind their arguments and map the first cursor row into a
 * PrivateAccountDataEntity. They close the cursor and release the query in finally. getAllIds
 * instead hands its open Cursor to the caller, who must close it.
 */
package com.norvezo.reader.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrivateAccountDataQueries_Impl implements PrivateAccountDataQueries {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PrivateAccountDataEntity> __insertionAdapterOfPrivateAccountDataEntity;

  public PrivateAccountDataQueries_Impl(RoomDatabase __db) {
    this.db = __db;
    // The adapter is created once and reused for every insert. Placeholder 1 takes padid and
    // placeholder 2 takes data, matching the column order in createQuery.
    this.__insertionAdapterOfPrivateAccountDataEntity = new EntityInsertionAdapter<PrivateAccountDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `privateaccountdata` (`padid`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrivateAccountDataEntity value) {
        // A null padid is written as SQL NULL, because unboxing it for bindLong would throw
        // NullPointerException.
        if (value.getPadid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPadid());
        }
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
      }
    };
  }

  @Override
  public long insertOrReplace(PrivateAccountDataEntity row) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      long _result = this.__insertionAdapterOfPrivateAccountDataEntity.insertAndReturnId(row);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public PrivateAccountDataEntity getById(int id) {
    final String _sql = "SELECT * FROM privateaccountdata WHERE padid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Columns are looked up by name and the lookup throws if either is missing, so a schema
      // mismatch fails here instead of producing wrong values.
      final int _cursorIndexOfPadid = CursorUtil.getColumnIndexOrThrow(_cursor, "padid");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final PrivateAccountDataEntity _result;
      // Only the first matching row is mapped; with no match the method returns null rather than
      // an empty entity.
      if (_cursor.moveToFirst()) {
        _result = new PrivateAccountDataEntity();
        final Integer _tmpPadid;
        if (_cursor.isNull(_cursorIndexOfPadid)) {
          _tmpPadid = null;
        } else {
          _tmpPadid = _cursor.getInt(_cursorIndexOfPadid);
        }
        _result.setPadid(_tmpPadid);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result.setData(_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanups sit in finally, so the cursor is closed and the query released even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT padid from privateaccountdata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.db.query(_statement);
  }

  @Override
  public PrivateAccountDataEntity getForPadId(Integer padid) {
    final String _sql = "SELECT * from privateaccountdata where padid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (padid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, padid);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfPadid = CursorUtil.getColumnIndexOrThrow(_cursor, "padid");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final PrivateAccountDataEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new PrivateAccountDataEntity();
        final Integer _tmpPadid;
        if (_cursor.isNull(_cursorIndexOfPadid)) {
          _tmpPadid = null;
        } else {
          _tmpPadid = _cursor.getInt(_cursorIndexOfPadid);
        }
        _result.setPadid(_tmpPadid);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result.setData(_tmpData);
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
  public int getCountForPadId(Integer padid) {
    final String _sql = "SELECT COUNT(*) from privateaccountdata where padid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (padid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, padid);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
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
}
