/*
 * Stores and reads rows of the meterschanged table, each holding a meter's serial, old and updated
 * MIU, old and updated collection method, two install dates, two read ids and cancelled and
 * pending flags. All writes go through one insertion adapter built in the constructor, which binds
 * an entity's thirteen fields in column order. Reads find cursor columns by name and copy them
 * onto a new entity through its setters. Two converter instances encode collection methods as
 * nullable integers and date-times as text, so getById and getNonCancelledChangesForMeter apply
 * the reverse of the conversions insertOrReplace used.
 */
package com.norvezo.reader.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvezo.reader.dbconverters.CollectionMethodConverter;
import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MetersChangedQueries against one RoomDatabase; the only state kept between calls is
 * the insertion adapter and the two converters, so each method depends only on its arguments and
 * the database.
 */
public final class MetersChangedQueries_Impl implements MetersChangedQueries {
  /**
   * The same database is passed to the insertion adapter, so inserts and queries share its
   * connection and transactions.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused for every insert; it holds the INSERT text and the
   * order in which entity getters are bound to its thirteen placeholders.
   */
  private final EntityInsertionAdapter<MetersChangedEntity> __insertionAdapterOfMetersChangedEntity;

  /**
   * Shared by the insert binding and both row readers, so a collection method is encoded the same
   * way in each direction.
   */
  private final CollectionMethodConverter __collectionMethodConverter = new CollectionMethodConverter();

  /**
   * Produces the text stored in the two install-date columns and parses it back when rows are
   * read.
   */
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  public MetersChangedQueries_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMetersChangedEntity = new EntityInsertionAdapter<MetersChangedEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a cid of 0 into NULL, which lets SQLite choose the key when cid is an
        // integer primary key; a nonzero cid is written as given. OR REPLACE means a conflicting
        // row is replaced instead of the insert failing. For example, cid 0 binds NULL, and cid 12
        // binds 12 and replaces any existing row 12.
        return "INSERT OR REPLACE INTO `meterschanged` (`cid`,`mid`,`meterserial`,`oldMiu`,`updatedMiu`,`oldCollectionMethod`,`updatedCollectionMethod`,`cancelled`,`readid`,`configurationreadid`,`oldmiuinstalldate`,`newmiuinstalldate`,`pending`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MetersChangedEntity value) {
        // Placeholder numbers follow the column list in createQuery, so adding or reordering a
        // column means changing both the list and these indexes.
        stmt.bindLong(1, value.getCid());
        stmt.bindLong(2, value.getMid());
        // Nullable strings get an explicit bindNull because bindString does not accept a null
        // value.
        if (value.getMeterserial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeterserial());
        }
        if (value.getOldMiu() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOldMiu());
        }
        if (value.getUpdatedMiu() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedMiu());
        }
        // The converter may return null for a collection method, and that is stored as SQL NULL
        // rather than as a number.
        final Integer _tmp = __collectionMethodConverter.collectionMethodToInt(value.getOldCollectionMethod());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1 = __collectionMethodConverter.collectionMethodToInt(value.getUpdatedCollectionMethod());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // Booleans are stored as 1 or 0; the readers treat any nonzero value as true.
        final int _tmp_2 = value.getCancelled() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // The replacement read id goes into the column named readid, and the readers map that
        // column back through setReplacementReadId.
        stmt.bindLong(9, value.getReplacementReadId());
        stmt.bindLong(10, value.getConfigurationReadId());
        // Both install dates are stored in the converter's text form and are parsed back by
        // stringToDateTime when read.
        stmt.bindString(11, __dateTimeConverter.dateTimeToString(value.getOldMiuInstallDate()));
        stmt.bindString(12, __dateTimeConverter.dateTimeToString(value.getNewMiuInstallDate()));
        final int _tmp_3 = value.getPending() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
      }
    };
  }

  @Override
  public long insertOrReplace(final MetersChangedEntity row) {
    // The insert runs inside a transaction. setTransactionSuccessful must be called before
    // endTransaction in the finally block, or the insert is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the written row; for an entity with cid 0 this is
      // the key the database assigned.
      final long _result = __insertionAdapterOfMetersChangedEntity.insertAndReturnId(row);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MetersChangedEntity> getNonCancelledChangesForMeter(final int mid) {
    // Returns only rows whose cancelled column is 0, in ascending cid order, so the earliest
    // change comes first.
    final String _sql = "SELECT * from meterschanged where mid = ? and cancelled=0 order by cid";
    // Takes a pooled query with one argument slot; release in the finally block returns it to the
    // pool, so it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfMeterserial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterserial");
      final int _cursorIndexOfOldMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "oldMiu");
      final int _cursorIndexOfUpdatedMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedMiu");
      final int _cursorIndexOfOldCollectionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "oldCollectionMethod");
      final int _cursorIndexOfUpdatedCollectionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedCollectionMethod");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfReplacementReadId = CursorUtil.getColumnIndexOrThrow(_cursor, "readid");
      final int _cursorIndexOfConfigurationReadId = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationreadid");
      final int _cursorIndexOfOldMiuInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldmiuinstalldate");
      final int _cursorIndexOfNewMiuInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "newmiuinstalldate");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      // The list is sized to the row count in advance; when no row matches, the method returns an
      // empty list, not null.
      final List<MetersChangedEntity> _result = new ArrayList<MetersChangedEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MetersChangedEntity _item;
        _item = new MetersChangedEntity();
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _item.setCid(_tmpCid);
        final int _tmpMid;
        _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        _item.setMid(_tmpMid);
        final String _tmpMeterserial;
        _tmpMeterserial = _cursor.getString(_cursorIndexOfMeterserial);
        _item.setMeterserial(_tmpMeterserial);
        final String _tmpOldMiu;
        _tmpOldMiu = _cursor.getString(_cursorIndexOfOldMiu);
        _item.setOldMiu(_tmpOldMiu);
        final String _tmpUpdatedMiu;
        _tmpUpdatedMiu = _cursor.getString(_cursorIndexOfUpdatedMiu);
        _item.setUpdatedMiu(_tmpUpdatedMiu);
        final Integer _tmp;
        // isNull is checked first because getInt reports 0 for a NULL column, and that 0 would be
        // mistaken for a stored value.
        if (_cursor.isNull(_cursorIndexOfOldCollectionMethod)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOldCollectionMethod);
        }
        _item.setOldCollectionMethod(__collectionMethodConverter.intToCollectionMethod(_tmp));
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedCollectionMethod)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUpdatedCollectionMethod);
        }
        _item.setUpdatedCollectionMethod(__collectionMethodConverter.intToCollectionMethod(_tmp_1));
        final boolean _tmpCancelled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCancelled);
        // Any nonzero stored value reads as true, so a stored 1 or 2 both give cancelled = true.
        _tmpCancelled = _tmp_2 != 0;
        _item.setCancelled(_tmpCancelled);
        final int _tmpReplacementReadId;
        _tmpReplacementReadId = _cursor.getInt(_cursorIndexOfReplacementReadId);
        _item.setReplacementReadId(_tmpReplacementReadId);
        final int _tmpConfigurationReadId;
        _tmpConfigurationReadId = _cursor.getInt(_cursorIndexOfConfigurationReadId);
        _item.setConfigurationReadId(_tmpConfigurationReadId);
        // Install dates are parsed from their stored text by the same converter the insert used.
        _item.setOldMiuInstallDate(__dateTimeConverter.stringToDateTime(_cursor.getString(_cursorIndexOfOldMiuInstallDate)));
        _item.setNewMiuInstallDate(__dateTimeConverter.stringToDateTime(_cursor.getString(_cursorIndexOfNewMiuInstallDate)));
        final boolean _tmpPending;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_3 != 0;
        _item.setPending(_tmpPending);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally means neither leaks when
      // mapping throws, for example on a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MetersChangedEntity getById(final int id) {
    // Only the first matching row is read by moveToFirst below; when nothing matches, the method
    // returns null instead of an entity.
    final String _sql = "SELECT * FROM meterschanged WHERE cid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfMeterserial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterserial");
      final int _cursorIndexOfOldMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "oldMiu");
      final int _cursorIndexOfUpdatedMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedMiu");
      final int _cursorIndexOfOldCollectionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "oldCollectionMethod");
      final int _cursorIndexOfUpdatedCollectionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedCollectionMethod");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfReplacementReadId = CursorUtil.getColumnIndexOrThrow(_cursor, "readid");
      final int _cursorIndexOfConfigurationReadId = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationreadid");
      final int _cursorIndexOfOldMiuInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldmiuinstalldate");
      final int _cursorIndexOfNewMiuInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "newmiuinstalldate");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final MetersChangedEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new MetersChangedEntity();
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _result.setCid(_tmpCid);
        final int _tmpMid;
        _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        _result.setMid(_tmpMid);
        final String _tmpMeterserial;
        _tmpMeterserial = _cursor.getString(_cursorIndexOfMeterserial);
        _result.setMeterserial(_tmpMeterserial);
        final String _tmpOldMiu;
        _tmpOldMiu = _cursor.getString(_cursorIndexOfOldMiu);
        _result.setOldMiu(_tmpOldMiu);
        final String _tmpUpdatedMiu;
        _tmpUpdatedMiu = _cursor.getString(_cursorIndexOfUpdatedMiu);
        _result.setUpdatedMiu(_tmpUpdatedMiu);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOldCollectionMethod)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOldCollectionMethod);
        }
        _result.setOldCollectionMethod(__collectionMethodConverter.intToCollectionMethod(_tmp));
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedCollectionMethod)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUpdatedCollectionMethod);
        }
        _result.setUpdatedCollectionMethod(__collectionMethodConverter.intToCollectionMethod(_tmp_1));
        final boolean _tmpCancelled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCancelled);
        _tmpCancelled = _tmp_2 != 0;
        _result.setCancelled(_tmpCancelled);
        final int _tmpReplacementReadId;
        _tmpReplacementReadId = _cursor.getInt(_cursorIndexOfReplacementReadId);
        _result.setReplacementReadId(_tmpReplacementReadId);
        final int _tmpConfigurationReadId;
        _tmpConfigurationReadId = _cursor.getInt(_cursorIndexOfConfigurationReadId);
        _result.setConfigurationReadId(_tmpConfigurationReadId);
        _result.setOldMiuInstallDate(__dateTimeConverter.stringToDateTime(_cursor.getString(_cursorIndexOfOldMiuInstallDate)));
        _result.setNewMiuInstallDate(__dateTimeConverter.stringToDateTime(_cursor.getString(_cursorIndexOfNewMiuInstallDate)));
        final boolean _tmpPending;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_3 != 0;
        _result.setPending(_tmpPending);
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
    final String _sql = "SELECT cid FROM meterschanged";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Returns the open cursor over the single cid column, so the caller owns it and must close it.
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }
}
