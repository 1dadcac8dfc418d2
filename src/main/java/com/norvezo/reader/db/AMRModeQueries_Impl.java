/*
 * Reads and writes rows of the amrmodes SQLite table through a Room database, converting each row
 * to or from an AMRModeEntity. Writes go through one of three insertion adapters built in the
 * constructor. The adapters share one column list and one binding, and differ only in how a key
 * conflict is handled; each insert method wraps its adapter call in its own transaction. Reads
 * take a pooled query, copy the seven columns of each matching row into a new entity, then close
 * the cursor and release the query in a finally block. Booleans are stored as 1 or 0 and read back
 * as true for any nonzero value.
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

public final class AMRModeQueries_Impl implements AMRModeQueries {
  /**
   * Shared by every adapter and method; all reads, writes and transactions go through this one
   * database instance.
   */
  private final RoomDatabase db;

  /**
   * Plain INSERT, written as OR ABORT: a constraint conflict, such as an id already present, makes
   * the insert throw instead of changing the table.
   */
  private final EntityInsertionAdapter<AMRModeEntity> insertAdapter;

  /**
   * Same statement with OR IGNORE: a conflicting row is skipped and the existing row is left as it
   * was, without an exception.
   */
  private final EntityInsertionAdapter<AMRModeEntity> insertIgnoreAdapter;

  /**
   * Same statement with OR REPLACE: a conflicting existing row is removed and the new one is
   * written in its place.
   */
  private final EntityInsertionAdapter<AMRModeEntity> insertReplaceAdapter;

  public AMRModeQueries_Impl(RoomDatabase database) {
    this.db = database;
    // Each adapter compiles its statement from createQuery and, for each insert, fills the
    // placeholders from one entity through bind.
    this.insertAdapter = new EntityInsertionAdapter<AMRModeEntity>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id was never set writes
        // NULL rather than 0 to the id column; an id of 7 is written as 7.
        return "INSERT OR ABORT INTO `amrmodes` (`id`,`amrvmid`,`vendortype`,`name`,`tags`,`driveBy`,`automaticTimeSynchronization`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AMRModeEntity value) {
        // Parameters are bound by position and must follow the column list above: id, amrvmid,
        // vendortype, name, tags, driveBy, automaticTimeSynchronization.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.amrvmid);
        // A null string needs bindNull, so each of the three text columns receives either NULL or
        // its value.
        if (value.vendortype == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.vendortype);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.tags == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.tags);
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getAllDriveby and
        // getAllStandard filter on exactly these values.
        _tmp = value.driveBy ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.automaticTimeSynchronization ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<AMRModeEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `amrmodes` (`id`,`amrvmid`,`vendortype`,`name`,`tags`,`driveBy`,`automaticTimeSynchronization`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AMRModeEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.amrvmid);
        if (value.vendortype == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.vendortype);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.tags == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.tags);
        }
        final int _tmp;
        _tmp = value.driveBy ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.automaticTimeSynchronization ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<AMRModeEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `amrmodes` (`id`,`amrvmid`,`vendortype`,`name`,`tags`,`driveBy`,`automaticTimeSynchronization`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AMRModeEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.amrvmid);
        if (value.vendortype == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.vendortype);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.tags == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.tags);
        }
        final int _tmp;
        _tmp = value.driveBy ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.automaticTimeSynchronization ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
  }

  @Override
  public void insert(final AMRModeEntity amrMode) {
    // Room check that throws if this blocking call is made from within a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If the insert throws, for example on an abort conflict, setTransactionSuccessful is
      // skipped and endTransaction in finally rolls the transaction back before the exception
      // propagates.
      insertAdapter.insert(amrMode);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertOnConflictIgnore(final AMRModeEntity amrMode) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // An ignored conflict is not an error: the transaction still commits, with no row changed.
      insertIgnoreAdapter.insert(amrMode);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final AMRModeEntity row) {
    long _result;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // insertAndReturnId gives the rowid SQLite reports for the written row; it is held in
      // _result so it can be returned after endTransaction runs in finally.
      _result=insertReplaceAdapter.insertAndReturnId(row);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _result;
  }

  @Override
  public List<AMRModeEntity> getAll() {
    final String _sql = "SELECT * FROM amrmodes";
    // acquire takes a statement from Room's shared pool, sized here for zero arguments; the
    // finally block releases it so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The cursor is read completely before the method returns and is closed in finally, even if a
    // column lookup or the mapping throws.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the result has no such column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmrvmid = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvmid");
      final int _cursorIndexOfVendortype = CursorUtil.getColumnIndexOrThrow(_cursor, "vendortype");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDriveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "driveBy");
      final int _cursorIndexOfAutomaticTimeSynchronization = CursorUtil.getColumnIndexOrThrow(_cursor, "automaticTimeSynchronization");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<AMRModeEntity> _result = new ArrayList<AMRModeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AMRModeEntity _item;
        _item = new AMRModeEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.amrvmid = _cursor.getInt(_cursorIndexOfAmrvmid);
        _item.vendortype = _cursor.getString(_cursorIndexOfVendortype);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDriveBy);
        // Any nonzero stored value reads as true, so 1 and 2 both become true and only 0 becomes
        // false.
        _item.driveBy = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutomaticTimeSynchronization);
        _item.automaticTimeSynchronization = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AMRModeEntity getForAmrvmid(final Integer amrvmid) {
    // Only the first matching row is mapped if several rows share this amrvmid.
    final String _sql = "SELECT * FROM amrmodes where amrvmid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null amrvmid binds NULL, and amrvmid = NULL is never true in SQL, so a null argument
    // always makes this method return null.
    if (amrvmid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, amrvmid);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmrvmid = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvmid");
      final int _cursorIndexOfVendortype = CursorUtil.getColumnIndexOrThrow(_cursor, "vendortype");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDriveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "driveBy");
      final int _cursorIndexOfAutomaticTimeSynchronization = CursorUtil.getColumnIndexOrThrow(_cursor, "automaticTimeSynchronization");
      final AMRModeEntity _result;
      // moveToFirst is false when nothing matched; the method then returns null instead of an
      // entity.
      if(_cursor.moveToFirst()) {
        _result = new AMRModeEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.amrvmid = _cursor.getInt(_cursorIndexOfAmrvmid);
        _result.vendortype = _cursor.getString(_cursorIndexOfVendortype);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.tags = _cursor.getString(_cursorIndexOfTags);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDriveBy);
        _result.driveBy = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutomaticTimeSynchronization);
        _result.automaticTimeSynchronization = _tmp_1 != 0;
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
  public List<AMRModeEntity> getAllDriveby() {
    // Matches rows storing exactly 1; since the adapters store driveBy only as 0 or 1, every row
    // written through them with driveBy true is included. SQLite column names are
    // case-insensitive, so driveby matches the driveBy column.
    final String _sql = "SELECT * FROM amrmodes where driveby=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmrvmid = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvmid");
      final int _cursorIndexOfVendortype = CursorUtil.getColumnIndexOrThrow(_cursor, "vendortype");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDriveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "driveBy");
      final int _cursorIndexOfAutomaticTimeSynchronization = CursorUtil.getColumnIndexOrThrow(_cursor, "automaticTimeSynchronization");
      final List<AMRModeEntity> _result = new ArrayList<AMRModeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AMRModeEntity _item;
        _item = new AMRModeEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.amrvmid = _cursor.getInt(_cursorIndexOfAmrvmid);
        _item.vendortype = _cursor.getString(_cursorIndexOfVendortype);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDriveBy);
        _item.driveBy = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutomaticTimeSynchronization);
        _item.automaticTimeSynchronization = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AMRModeEntity> getAllStandard() {
    // For rows written by the adapters, this returns the complement of getAllDriveby: those with
    // driveBy false, stored as 0.
    final String _sql = "SELECT * FROM amrmodes where driveby=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmrvmid = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvmid");
      final int _cursorIndexOfVendortype = CursorUtil.getColumnIndexOrThrow(_cursor, "vendortype");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDriveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "driveBy");
      final int _cursorIndexOfAutomaticTimeSynchronization = CursorUtil.getColumnIndexOrThrow(_cursor, "automaticTimeSynchronization");
      final List<AMRModeEntity> _result = new ArrayList<AMRModeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AMRModeEntity _item;
        _item = new AMRModeEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.amrvmid = _cursor.getInt(_cursorIndexOfAmrvmid);
        _item.vendortype = _cursor.getString(_cursorIndexOfVendortype);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDriveBy);
        _item.driveBy = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutomaticTimeSynchronization);
        _item.automaticTimeSynchronization = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AMRModeEntity getById(final int id) {
    final String _sql = "SELECT * FROM amrmodes WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long; an id with no row makes the method return null from the
    // moveToFirst check below.
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmrvmid = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvmid");
      final int _cursorIndexOfVendortype = CursorUtil.getColumnIndexOrThrow(_cursor, "vendortype");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDriveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "driveBy");
      final int _cursorIndexOfAutomaticTimeSynchronization = CursorUtil.getColumnIndexOrThrow(_cursor, "automaticTimeSynchronization");
      final AMRModeEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new AMRModeEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.amrvmid = _cursor.getInt(_cursorIndexOfAmrvmid);
        _result.vendortype = _cursor.getString(_cursorIndexOfVendortype);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.tags = _cursor.getString(_cursorIndexOfTags);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDriveBy);
        _result.driveBy = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutomaticTimeSynchronization);
        _result.automaticTimeSynchronization = _tmp_1 != 0;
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
    final String _sql = "SELECT mltid  FROM locationtypes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.query(_statement);
  }
}
