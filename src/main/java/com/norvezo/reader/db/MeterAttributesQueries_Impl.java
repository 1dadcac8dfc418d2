/*
 * Stores and looks up MeterAttributesEntity rows in the meterattributes table through a
 * RoomDatabase. A single insertion adapter, built in the constructor, binds all nine columns for
 * an INSERT OR REPLACE. insertOrReplace runs that insert in its own transaction and returns the
 * new row ID. Both reads by maid map the first matching row into a new entity, turn the stored
 * integer multireg back into a boolean, and return null when nothing matches. getAllIds returns an
 * open cursor of maid values that the caller must close.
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
public final class MeterAttributesQueries_Impl implements MeterAttributesQueries {
  private final RoomDatabase db;

  // This is the class's only write path; its statement replaces any row that conflicts on a unique
  // key.
  private final EntityInsertionAdapter<MeterAttributesEntity> __insertionAdapterOfMeterAttributesEntity;

  public MeterAttributesQueries_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfMeterAttributesEntity = new EntityInsertionAdapter<MeterAttributesEntity>(__db) {
      @Override
      public String createQuery() {
        // There are nine placeholders in this column order, and bind fills them by the same
        // 1-based positions, so mainregistername is index 9.
        return "INSERT OR REPLACE INTO `meterattributes` (`maid`,`mbid`,`mmid`,`mnsid`,`muid`,`mfid`,`name`,`multireg`,`mainregistername`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeterAttributesEntity value) {
        // The six id columns go from their getters straight to bindLong with no null branch.
        stmt.bindLong(1, value.getMaid());
        stmt.bindLong(2, value.getMbid());
        stmt.bindLong(3, value.getMmid());
        stmt.bindLong(4, value.getMnsid());
        stmt.bindLong(5, value.getMuid());
        stmt.bindLong(6, value.getMfid());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        final int _tmp;
        // The boolean is stored as an integer: true binds 1 and false binds 0.
        _tmp = value.getMultireg() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getMainRegisterName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMainRegisterName());
        }
      }
    };
  }

  @Override
  public long insertOrReplace(final MeterAttributesEntity row) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // On an exception the success flag is never set and endTransaction rolls back; otherwise the
      // row ID of the written row is returned.
      long _result = __insertionAdapterOfMeterAttributesEntity.insertAndReturnId(row);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public MeterAttributesEntity getById(final long id) {
    // This overload takes a long. A call with an int argument resolves to the int overload at
    // compile time, but both bind the value with bindLong and read the same columns.
    final String _sql = "SELECT * FROM meterattributes WHERE maid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfMaid = CursorUtil.getColumnIndexOrThrow(_cursor, "maid");
      final int _cursorIndexOfMbid = CursorUtil.getColumnIndexOrThrow(_cursor, "mbid");
      final int _cursorIndexOfMmid = CursorUtil.getColumnIndexOrThrow(_cursor, "mmid");
      final int _cursorIndexOfMnsid = CursorUtil.getColumnIndexOrThrow(_cursor, "mnsid");
      final int _cursorIndexOfMuid = CursorUtil.getColumnIndexOrThrow(_cursor, "muid");
      final int _cursorIndexOfMfid = CursorUtil.getColumnIndexOrThrow(_cursor, "mfid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMultireg = CursorUtil.getColumnIndexOrThrow(_cursor, "multireg");
      final int _cursorIndexOfMainRegisterName = CursorUtil.getColumnIndexOrThrow(_cursor, "mainregistername");
      final MeterAttributesEntity _result;
      // Only the first row is mapped; with no row for this maid the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new MeterAttributesEntity();
        _result.setMaid(_cursor.getInt(_cursorIndexOfMaid));
        _result.setMbid(_cursor.getInt(_cursorIndexOfMbid));
        _result.setMmid(_cursor.getInt(_cursorIndexOfMmid));
        _result.setMnsid(_cursor.getInt(_cursorIndexOfMnsid));
        _result.setMuid(_cursor.getInt(_cursorIndexOfMuid));
        _result.setMfid(_cursor.getInt(_cursorIndexOfMfid));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final boolean _tmpMultireg;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMultireg);
        // Any nonzero value reads back as true, so a stored 1 gives true and 0 gives false.
        _tmpMultireg = _tmp != 0;
        _result.setMultireg(_tmpMultireg);
        _result.setMainRegisterName(_cursor.getString(_cursorIndexOfMainRegisterName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs even if mapping throws, which returns the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT maid from meterattributes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The open cursor goes to the caller, who must close it.
    final Cursor _result = db.query(_statement);
    return _result;
  }

  @Override
  public MeterAttributesEntity getById(final int id) {
    // This is the same lookup and mapping as the long overload, reached when the argument is an
    // int.
    final String _sql = "SELECT * from meterattributes where maid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfMaid = CursorUtil.getColumnIndexOrThrow(_cursor, "maid");
      final int _cursorIndexOfMbid = CursorUtil.getColumnIndexOrThrow(_cursor, "mbid");
      final int _cursorIndexOfMmid = CursorUtil.getColumnIndexOrThrow(_cursor, "mmid");
      final int _cursorIndexOfMnsid = CursorUtil.getColumnIndexOrThrow(_cursor, "mnsid");
      final int _cursorIndexOfMuid = CursorUtil.getColumnIndexOrThrow(_cursor, "muid");
      final int _cursorIndexOfMfid = CursorUtil.getColumnIndexOrThrow(_cursor, "mfid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMultireg = CursorUtil.getColumnIndexOrThrow(_cursor, "multireg");
      final int _cursorIndexOfMainRegisterName = CursorUtil.getColumnIndexOrThrow(_cursor, "mainregistername");
      final MeterAttributesEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MeterAttributesEntity();
        _result.setMaid(_cursor.getInt(_cursorIndexOfMaid));
        _result.setMbid(_cursor.getInt(_cursorIndexOfMbid));
        _result.setMmid(_cursor.getInt(_cursorIndexOfMmid));
        _result.setMnsid(_cursor.getInt(_cursorIndexOfMnsid));
        _result.setMuid(_cursor.getInt(_cursorIndexOfMuid));
        _result.setMfid(_cursor.getInt(_cursorIndexOfMfid));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final boolean _tmpMultireg;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMultireg);
        _tmpMultireg = _tmp != 0;
        _result.setMultireg(_tmpMultireg);
        _result.setMainRegisterName(_cursor.getString(_cursorIndexOfMainRegisterName));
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
