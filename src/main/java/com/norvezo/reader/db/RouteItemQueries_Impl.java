/*
 * Stores and loads route items in the `routeitems` table of a `RoomDatabase`, mapping each row to
 * and from `RouteItemEntity`. There are two insert paths that differ only in conflict policy, two
 * bulk statements (one deletes all rows, one zeroes every `readFlags`), and three readers. Every
 * write runs in its own transaction, which commits only if `setTransactionSuccessful` is reached
 * before `endTransaction`. The compiled statements and the `MiuConverter` are built once in the
 * constructor and shared by all calls on an instance. Readers resolve column indexes by name, copy
 * each row field by field, and decode the `miu` text column with the same converter that encoded
 * it on write.
 */
package com.norvezo.reader.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvezo.reader.db.model.Miu;
import com.norvezo.reader.dbconverters.MiuConverter;

/**
 * Each method works synchronously on the calling thread against the database passed to the
 * constructor; nothing here uses executors or callbacks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RouteItemQueries_Impl implements RouteItemQueries {
  private final RoomDatabase __db;

  // Uses `INSERT OR ABORT`: a row that breaks a uniqueness or other constraint on the table makes
  // the statement throw, and the transaction in `insert` then rolls back.
  private final EntityInsertionAdapter<RouteItemEntity> __insertionAdapterOfRouteItemEntity;

  // Binds exactly like the adapter above but uses `INSERT OR REPLACE`, so a row that clashes on a
  // unique key is deleted and the new row written in its place instead of failing.
  private final EntityInsertionAdapter<RouteItemEntity> __insertionAdapterOfRouteItemEntity_1;

  // Compiled once on first use and reused by `deleteAll`; callers must pair each `acquire` with a
  // `release`.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfClearAllReadFlags;

  // One converter instance handles both directions of the `miu` column, so the text format written
  // by `bind` is the format that the readers parse back.
  private final MiuConverter __miuConverter = new MiuConverter();

  public RouteItemQueries_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouteItemEntity = new EntityInsertionAdapter<RouteItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions 1 to 17 used in `bind`; adding or
        // reordering a column means changing this list, the placeholder count and every `bind`
        // index together.
        return "INSERT OR ABORT INTO `routeitems` (`id`,`latitude`,`longitude`,`sequence`,`geoSequence`,`propertySequence`,`priority`,`readClassificationPriority`,`collectionMethod`,`meterFlags`,`readFlags`,`readType`,`driveByAttemptPercent`,`miu`,`encryptionKeyId`,`srpid`,`routeNameIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteItemEntity value) {
        // Positions follow the column list: `id` is 1, `latitude` is 2, and so on up to
        // `routeNameIndex` at 17.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindLong(4, value.getSequence());
        stmt.bindLong(5, value.getGeoSequence());
        stmt.bindLong(6, value.getPropertySequence());
        stmt.bindLong(7, value.getPriority());
        stmt.bindLong(8, value.getReadClassificationPriority());
        stmt.bindLong(9, value.getCollectionMethod());
        stmt.bindLong(10, value.getMeterFlags());
        stmt.bindLong(11, value.getReadFlags());
        stmt.bindLong(12, value.getReadType());
        stmt.bindLong(13, value.getDriveByAttemptPercent());
        // The `Miu` is stored as text; a null result from the converter is bound as SQL NULL,
        // because `bindString` does not accept null.
        final String _tmp = __miuConverter.miuToString(value.getMiu());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        stmt.bindLong(15, value.getEncryptionKeyId());
        stmt.bindLong(16, value.getSrpid());
        // `routeNameIndex` is an optional boxed `Short`: null becomes SQL NULL, and otherwise the
        // short is widened to a long (12 is bound as 12L).
        if (value.getRouteNameIndex() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getRouteNameIndex().shortValue());
        }
      }
    };
    // Same binding as the first adapter; an edit to either `bind` body has to be repeated in the
    // other, or the two insert paths will write different data.
    this.__insertionAdapterOfRouteItemEntity_1 = new EntityInsertionAdapter<RouteItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `routeitems` (`id`,`latitude`,`longitude`,`sequence`,`geoSequence`,`propertySequence`,`priority`,`readClassificationPriority`,`collectionMethod`,`meterFlags`,`readFlags`,`readType`,`driveByAttemptPercent`,`miu`,`encryptionKeyId`,`srpid`,`routeNameIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteItemEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindLong(4, value.getSequence());
        stmt.bindLong(5, value.getGeoSequence());
        stmt.bindLong(6, value.getPropertySequence());
        stmt.bindLong(7, value.getPriority());
        stmt.bindLong(8, value.getReadClassificationPriority());
        stmt.bindLong(9, value.getCollectionMethod());
        stmt.bindLong(10, value.getMeterFlags());
        stmt.bindLong(11, value.getReadFlags());
        stmt.bindLong(12, value.getReadType());
        stmt.bindLong(13, value.getDriveByAttemptPercent());
        final String _tmp = __miuConverter.miuToString(value.getMiu());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        stmt.bindLong(15, value.getEncryptionKeyId());
        stmt.bindLong(16, value.getSrpid());
        if (value.getRouteNameIndex() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getRouteNameIndex().shortValue());
        }
      }
    };
    // The statement has no `WHERE` clause, so it empties the whole table in one statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from routeitems";
        return _query;
      }
    };
    // Sets `readFlags` to 0 on every row and leaves all other columns, `meterFlags` included,
    // untouched.
    this.__preparedStmtOfClearAllReadFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE routeitems set readFlags=0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RouteItemEntity routeItemEntity) {
    // Room throws here if the call is made from inside a suspending transaction, where this
    // blocking transaction must not nest.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRouteItemEntity.insert(routeItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final RouteItemEntity routeItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the written row; with `REPLACE`, a clashing row
      // is removed first, so the id is that of the newly written row.
      long _result = __insertionAdapterOfRouteItemEntity_1.insertAndReturnId(routeItemEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and handed back in `finally`
    // after it ends, so it is freed even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void clearAllReadFlags() {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, transaction, release order as `deleteAll`, for the same reason.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllReadFlags.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllReadFlags.release(_stmt);
    }
  }

  @Override
  public RouteItemEntity[] getAllRouteItems() {
    final String _sql = "SELECT  * FROM routeitems";
    // Takes a query object with zero arguments from Room's pool; the `finally` block must release
    // it, or it is never returned for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // `false` reads the live cursor without first copying it into memory; `null` means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once by column name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfGeoSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "geoSequence");
      final int _cursorIndexOfPropertySequence = CursorUtil.getColumnIndexOrThrow(_cursor, "propertySequence");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfReadClassificationPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "readClassificationPriority");
      final int _cursorIndexOfCollectionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionMethod");
      final int _cursorIndexOfMeterFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "meterFlags");
      final int _cursorIndexOfReadFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "readFlags");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "readType");
      final int _cursorIndexOfDriveByAttemptPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "driveByAttemptPercent");
      final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
      final int _cursorIndexOfEncryptionKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionKeyId");
      final int _cursorIndexOfSrpid = CursorUtil.getColumnIndexOrThrow(_cursor, "srpid");
      final int _cursorIndexOfRouteNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "routeNameIndex");
      // The array is sized from the row count and filled in cursor order; with no `ORDER BY`, that
      // order is whatever SQLite returns. An empty table gives an empty array, not null.
      final RouteItemEntity[] _result = new RouteItemEntity[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final RouteItemEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpLatitude;
        // Latitude and longitude are bound as doubles on write but read back as floats here.
        _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
        final float _tmpLongitude;
        _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmpGeoSequence;
        _tmpGeoSequence = _cursor.getInt(_cursorIndexOfGeoSequence);
        final int _tmpPropertySequence;
        _tmpPropertySequence = _cursor.getInt(_cursorIndexOfPropertySequence);
        final long _tmpPriority;
        _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        final byte _tmpReadClassificationPriority;
        // Read as a short, then narrowed to a byte, so stored values outside -128..127 wrap (200
        // comes back as -56); the same holds for `readType` and `driveByAttemptPercent`.
        _tmpReadClassificationPriority = (byte) _cursor.getShort(_cursorIndexOfReadClassificationPriority);
        final short _tmpCollectionMethod;
        _tmpCollectionMethod = _cursor.getShort(_cursorIndexOfCollectionMethod);
        final int _tmpMeterFlags;
        _tmpMeterFlags = _cursor.getInt(_cursorIndexOfMeterFlags);
        final int _tmpReadFlags;
        _tmpReadFlags = _cursor.getInt(_cursorIndexOfReadFlags);
        final byte _tmpReadType;
        _tmpReadType = (byte) _cursor.getShort(_cursorIndexOfReadType);
        final byte _tmpDriveByAttemptPercent;
        _tmpDriveByAttemptPercent = (byte) _cursor.getShort(_cursorIndexOfDriveByAttemptPercent);
        final Miu _tmpMiu;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMiu);
        // For a NULL `miu` column, `getString` returns null, and that null is handed to the
        // converter as is.
        _tmpMiu = __miuConverter.stringToMiu(_tmp);
        final int _tmpEncryptionKeyId;
        _tmpEncryptionKeyId = _cursor.getInt(_cursorIndexOfEncryptionKeyId);
        final int _tmpSrpid;
        _tmpSrpid = _cursor.getInt(_cursorIndexOfSrpid);
        final Short _tmpRouteNameIndex;
        // Only `routeNameIndex` checks for NULL, so that an absent index round-trips back to null
        // rather than becoming a number.
        if (_cursor.isNull(_cursorIndexOfRouteNameIndex)) {
          _tmpRouteNameIndex = null;
        } else {
          _tmpRouteNameIndex = _cursor.getShort(_cursorIndexOfRouteNameIndex);
        }
        // Arguments are positional and must match the order of the `RouteItemEntity` constructor
        // parameters; swapping two of the same type would compile and still corrupt data.
        _item = new RouteItemEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpSequence,_tmpGeoSequence,_tmpPropertySequence,_tmpPriority,_tmpReadClassificationPriority,_tmpCollectionMethod,_tmpMeterFlags,_tmpReadFlags,_tmpReadType,_tmpDriveByAttemptPercent,_tmpMiu,_tmpEncryptionKeyId,_tmpSrpid,_tmpRouteNameIndex);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RouteItemEntity[] getAllMeterRouteItemsWithFlags(final int meterFlagsMask,
      final int meterFlagsExpectedValue) {
    // Selects rows whose masked bits equal the expected value; with mask 3 and expected 1, a
    // `meterFlags` of 5 matches (5 & 3 = 1) but 7 does not (7 & 3 = 3). An expected value with
    // bits outside the mask, such as mask 1 with expected 2, matches no row.
    final String _sql = "SELECT  * FROM routeitems WHERE (meterFlags & ?) = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind positions follow the order of the `?` marks; each int is widened to a long, so a mask
    // of -1 sign-extends and keeps every bit of `meterFlags`.
    _statement.bindLong(_argIndex, meterFlagsMask);
    _argIndex = 2;
    _statement.bindLong(_argIndex, meterFlagsExpectedValue);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfGeoSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "geoSequence");
      final int _cursorIndexOfPropertySequence = CursorUtil.getColumnIndexOrThrow(_cursor, "propertySequence");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfReadClassificationPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "readClassificationPriority");
      final int _cursorIndexOfCollectionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionMethod");
      final int _cursorIndexOfMeterFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "meterFlags");
      final int _cursorIndexOfReadFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "readFlags");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "readType");
      final int _cursorIndexOfDriveByAttemptPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "driveByAttemptPercent");
      final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
      final int _cursorIndexOfEncryptionKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionKeyId");
      final int _cursorIndexOfSrpid = CursorUtil.getColumnIndexOrThrow(_cursor, "srpid");
      final int _cursorIndexOfRouteNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "routeNameIndex");
      // The row mapping from here on repeats `getAllRouteItems` line for line; both must change
      // together when the entity changes.
      final RouteItemEntity[] _result = new RouteItemEntity[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final RouteItemEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpLatitude;
        _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
        final float _tmpLongitude;
        _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmpGeoSequence;
        _tmpGeoSequence = _cursor.getInt(_cursorIndexOfGeoSequence);
        final int _tmpPropertySequence;
        _tmpPropertySequence = _cursor.getInt(_cursorIndexOfPropertySequence);
        final long _tmpPriority;
        _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        final byte _tmpReadClassificationPriority;
        _tmpReadClassificationPriority = (byte) _cursor.getShort(_cursorIndexOfReadClassificationPriority);
        final short _tmpCollectionMethod;
        _tmpCollectionMethod = _cursor.getShort(_cursorIndexOfCollectionMethod);
        final int _tmpMeterFlags;
        _tmpMeterFlags = _cursor.getInt(_cursorIndexOfMeterFlags);
        final int _tmpReadFlags;
        _tmpReadFlags = _cursor.getInt(_cursorIndexOfReadFlags);
        final byte _tmpReadType;
        _tmpReadType = (byte) _cursor.getShort(_cursorIndexOfReadType);
        final byte _tmpDriveByAttemptPercent;
        _tmpDriveByAttemptPercent = (byte) _cursor.getShort(_cursorIndexOfDriveByAttemptPercent);
        final Miu _tmpMiu;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMiu);
        _tmpMiu = __miuConverter.stringToMiu(_tmp);
        final int _tmpEncryptionKeyId;
        _tmpEncryptionKeyId = _cursor.getInt(_cursorIndexOfEncryptionKeyId);
        final int _tmpSrpid;
        _tmpSrpid = _cursor.getInt(_cursorIndexOfSrpid);
        final Short _tmpRouteNameIndex;
        if (_cursor.isNull(_cursorIndexOfRouteNameIndex)) {
          _tmpRouteNameIndex = null;
        } else {
          _tmpRouteNameIndex = _cursor.getShort(_cursorIndexOfRouteNameIndex);
        }
        _item = new RouteItemEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpSequence,_tmpGeoSequence,_tmpPropertySequence,_tmpPriority,_tmpReadClassificationPriority,_tmpCollectionMethod,_tmpMeterFlags,_tmpReadFlags,_tmpReadType,_tmpDriveByAttemptPercent,_tmpMiu,_tmpEncryptionKeyId,_tmpSrpid,_tmpRouteNameIndex);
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
  public RouteItemEntity getByIdForTests(final int id) {
    // Filters on `id`; the bound int becomes the only query argument.
    final String _sql = "SELECT * FROM routeitems WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfGeoSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "geoSequence");
      final int _cursorIndexOfPropertySequence = CursorUtil.getColumnIndexOrThrow(_cursor, "propertySequence");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfReadClassificationPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "readClassificationPriority");
      final int _cursorIndexOfCollectionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionMethod");
      final int _cursorIndexOfMeterFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "meterFlags");
      final int _cursorIndexOfReadFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "readFlags");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "readType");
      final int _cursorIndexOfDriveByAttemptPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "driveByAttemptPercent");
      final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
      final int _cursorIndexOfEncryptionKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionKeyId");
      final int _cursorIndexOfSrpid = CursorUtil.getColumnIndexOrThrow(_cursor, "srpid");
      final int _cursorIndexOfRouteNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "routeNameIndex");
      final RouteItemEntity _result;
      // Only the first matching row is read, and if no row matches, the method returns null
      // instead of throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpLatitude;
        _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
        final float _tmpLongitude;
        _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmpGeoSequence;
        _tmpGeoSequence = _cursor.getInt(_cursorIndexOfGeoSequence);
        final int _tmpPropertySequence;
        _tmpPropertySequence = _cursor.getInt(_cursorIndexOfPropertySequence);
        final long _tmpPriority;
        _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        final byte _tmpReadClassificationPriority;
        _tmpReadClassificationPriority = (byte) _cursor.getShort(_cursorIndexOfReadClassificationPriority);
        final short _tmpCollectionMethod;
        _tmpCollectionMethod = _cursor.getShort(_cursorIndexOfCollectionMethod);
        final int _tmpMeterFlags;
        _tmpMeterFlags = _cursor.getInt(_cursorIndexOfMeterFlags);
        final int _tmpReadFlags;
        _tmpReadFlags = _cursor.getInt(_cursorIndexOfReadFlags);
        final byte _tmpReadType;
        _tmpReadType = (byte) _cursor.getShort(_cursorIndexOfReadType);
        final byte _tmpDriveByAttemptPercent;
        _tmpDriveByAttemptPercent = (byte) _cursor.getShort(_cursorIndexOfDriveByAttemptPercent);
        final Miu _tmpMiu;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMiu);
        _tmpMiu = __miuConverter.stringToMiu(_tmp);
        final int _tmpEncryptionKeyId;
        _tmpEncryptionKeyId = _cursor.getInt(_cursorIndexOfEncryptionKeyId);
        final int _tmpSrpid;
        _tmpSrpid = _cursor.getInt(_cursorIndexOfSrpid);
        final Short _tmpRouteNameIndex;
        if (_cursor.isNull(_cursorIndexOfRouteNameIndex)) {
          _tmpRouteNameIndex = null;
        } else {
          _tmpRouteNameIndex = _cursor.getShort(_cursorIndexOfRouteNameIndex);
        }
        // Uses the same positional constructor call as the list readers, so it has the same
        // ordering rule.
        _result = new RouteItemEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpSequence,_tmpGeoSequence,_tmpPropertySequence,_tmpPriority,_tmpReadClassificationPriority,_tmpCollectionMethod,_tmpMeterFlags,_tmpReadFlags,_tmpReadType,_tmpDriveByAttemptPercent,_tmpMiu,_tmpEncryptionKeyId,_tmpSrpid,_tmpRouteNameIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cleanup order matches the other readers: close the cursor, then release the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }
}
