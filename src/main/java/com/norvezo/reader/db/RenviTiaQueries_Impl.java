/*
 * Persists and loads RenviTiaEntity rows in the amrgroups table through Room's RoomDatabase. The
 * three write methods share one six-column INSERT and differ only in its conflict clause: replace,
 * abort or ignore. Each write runs in its own transaction, so a failed insert is rolled back. The
 * lookups either return an open Cursor of ids or map the first matching row field by field into a
 * new entity, returning null when no row matches.
 */
package com.norvezo.reader.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RenviTiaQueries_Impl implements RenviTiaQueries {
  /**
   * Shared by every method; each insertion adapter is built on this same database.
   */
  private final RoomDatabase __db;

  /**
   * Prepares the INSERT OR REPLACE statement; only insertOrReplace uses it.
   */
  private final EntityInsertionAdapter<RenviTiaEntity> __insertionAdapterOfRenviTiaEntity;

  /**
   * Prepares the INSERT OR ABORT statement; only insert uses it.
   */
  private final EntityInsertionAdapter<RenviTiaEntity> __insertionAdapterOfRenviTiaEntity_1;

  /**
   * Prepares the INSERT OR IGNORE statement; only insertNoError uses it.
   */
  private final EntityInsertionAdapter<RenviTiaEntity> __insertionAdapterOfRenviTiaEntity_2;

  public RenviTiaQueries_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRenviTiaEntity = new EntityInsertionAdapter<RenviTiaEntity>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `amrgroups` (`gid`,`ref`,`comment`,`tagString`,`location`,`meterCount`) VALUES (?,?,?,?,?,?)";
      }

      // Placeholder index n matches the n-th column in the list above, so reordering either the
      // columns or the binds would write values into the wrong columns.
      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, RenviTiaEntity value) {
        // Each nullable property binds SQL NULL rather than calling a typed bind with a null
        // value.
        if (value.getGid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGid());
        }
        if (value.getRef() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRef());
        }
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        if (value.getTagString() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTagString());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        // meterCount comes back as a primitive, so it is always bound and never NULL.
        stmt.bindLong(6, value.getMeterCount());
      }
    };
    this.__insertionAdapterOfRenviTiaEntity_1 = new EntityInsertionAdapter<RenviTiaEntity>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `amrgroups` (`gid`,`ref`,`comment`,`tagString`,`location`,`meterCount`) VALUES (?,?,?,?,?,?)";
      }

      // Binds exactly as the replace adapter does; only the SQL conflict clause differs.
      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, RenviTiaEntity value) {
        if (value.getGid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGid());
        }
        if (value.getRef() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRef());
        }
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        if (value.getTagString() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTagString());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        stmt.bindLong(6, value.getMeterCount());
      }
    };
    this.__insertionAdapterOfRenviTiaEntity_2 = new EntityInsertionAdapter<RenviTiaEntity>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `amrgroups` (`gid`,`ref`,`comment`,`tagString`,`location`,`meterCount`) VALUES (?,?,?,?,?,?)";
      }

      // Binds exactly as the other two adapters do.
      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, RenviTiaEntity value) {
        if (value.getGid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGid());
        }
        if (value.getRef() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRef());
        }
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        if (value.getTagString() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTagString());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        stmt.bindLong(6, value.getMeterCount());
      }
    };
  }

  /**
   * When a row conflicts with a constraint, that row is deleted and this one inserted. Returns the
   * row id that insertAndReturnId reports.
   */
  @Override
  public long insertOrReplace(final RenviTiaEntity productKey) {
    // Throws before any work if a suspending transaction is open, so this blocking call cannot
    // join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRenviTiaEntity.insertAndReturnId(productKey);
      // Marked successful only after the insert returns; if it throws, this line is skipped and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A constraint conflict makes SQLite abort the statement, so the resulting exception escapes and
   * the transaction is rolled back.
   */
  @Override
  public void insert(final RenviTiaEntity renviTia) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRenviTiaEntity_1.insert(renviTia);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A constraint conflict skips the row silently, and the table is left unchanged.
   */
  @Override
  public void insertNoError(final RenviTiaEntity renviTia) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRenviTiaEntity_2.insert(renviTia);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the cursor still open, so whoever calls this owns it and must close it.
   */
  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT gid FROM amrgroups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  /**
   * The int id is bound as a long for the gid comparison.
   */
  @Override
  public RenviTiaEntity getById(final int id) {
    final String _sql = "select * from amrgroups WHERE gid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is read only inside the try, so the finally block always closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up before moveToFirst, so a missing column throws even when
      // no row matches.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfTagString = CursorUtil.getColumnIndexOrThrow(_cursor, "tagString");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfMeterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "meterCount");
      final RenviTiaEntity _result;
      // Only the first row is mapped; if several rows match, the rest are ignored.
      if (_cursor.moveToFirst()) {
        _result = new RenviTiaEntity();
        final Integer _tmpGid;
        // Checked first because getInt returns 0 for NULL; this keeps a NULL gid as null rather
        // than 0.
        if (_cursor.isNull(_cursorIndexOfGid)) {
          _tmpGid = null;
        } else {
          _tmpGid = _cursor.getInt(_cursorIndexOfGid);
        }
        _result.setGid(_tmpGid);
        final String _tmpRef;
        // getString already yields null for NULL, so the string columns need no isNull check.
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _result.setRef(_tmpRef);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final String _tmpTagString;
        _tmpTagString = _cursor.getString(_cursorIndexOfTagString);
        _result.setTagString(_tmpTagString);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _result.setLocation(_tmpLocation);
        final int _tmpMeterCount;
        // No NULL check here, so a NULL meterCount would be read as 0.
        _tmpMeterCount = _cursor.getInt(_cursorIndexOfMeterCount);
        _result.setMeterCount(_tmpMeterCount);
      } else {
        // An empty result gives null rather than an entity with default fields.
        _result = null;
      }
      return _result;
    } finally {
      // Releasing returns the statement to Room's shared pool, so it must not be touched after
      // this.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the columns the same way getById does, but matches on ref.
   */
  @Override
  public RenviTiaEntity getByRef(final String ref) {
    final String _sql = "SELECT * FROM amrgroups where ref = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ref binds NULL, and ref = NULL is never true in SQL, so a null argument always yields
    // null.
    if (ref == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ref);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfTagString = CursorUtil.getColumnIndexOrThrow(_cursor, "tagString");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfMeterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "meterCount");
      final RenviTiaEntity _result;
      // As in getById, only the first row is mapped when ref matches more than one.
      if (_cursor.moveToFirst()) {
        _result = new RenviTiaEntity();
        final Integer _tmpGid;
        if (_cursor.isNull(_cursorIndexOfGid)) {
          _tmpGid = null;
        } else {
          _tmpGid = _cursor.getInt(_cursorIndexOfGid);
        }
        _result.setGid(_tmpGid);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _result.setRef(_tmpRef);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final String _tmpTagString;
        _tmpTagString = _cursor.getString(_cursorIndexOfTagString);
        _result.setTagString(_tmpTagString);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _result.setLocation(_tmpLocation);
        final int _tmpMeterCount;
        _tmpMeterCount = _cursor.getInt(_cursorIndexOfMeterCount);
        _result.setMeterCount(_tmpMeterCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor comes before releasing the statement, in the same order getById uses.
      _cursor.close();
      _statement.release();
    }
  }
}
