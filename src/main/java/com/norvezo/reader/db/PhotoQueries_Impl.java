/*
 * Stores and reads photo rows in the `photos` table of a Room database, implementing the abstract
 * PhotoQueries. The constructor prepares the insert, delete and update statements once. Each write
 * method binds its arguments, runs one statement inside a transaction that ends in a finally
 * block, and hands any shared statement back for reuse. Read methods bind a key into a pooled
 * RoomSQLiteQuery, find every column by name and copy each row into a new PhotoEntity, parsing
 * `phototime` with the same DateTimeConverter used on insert. Count methods read the single result
 * row, and three methods return an open Cursor that the caller must close.
 */
package com.norvezo.reader.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method blocks the calling thread and works on __db directly. Nothing is cached
 * between calls, so each read shows the table as it is when the query runs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoQueries_Impl extends PhotoQueries {
  // Database that owns every statement, cursor and transaction used below; each method begins and
  // ends its own transaction on it.
  private final RoomDatabase __db;

  // Insert adapter built on INSERT OR ABORT and used only by insert, so a row that breaks a
  // uniqueness constraint fails instead of overwriting an existing row.
  private final EntityInsertionAdapter<PhotoEntity> __insertionAdapterOfPhotoEntity;

  // Second insert adapter with the same column binding but INSERT OR REPLACE, used only by
  // insertOrReplace. A conflicting existing row is removed and the new one is written in its
  // place.
  private final EntityInsertionAdapter<PhotoEntity> __insertionAdapterOfPhotoEntity_1;

  // Deletes by the entity's photoid alone; the other fields of the passed entity play no part in
  // the match.
  private final EntityDeletionOrUpdateAdapter<PhotoEntity> __deletionAdapterOfPhotoEntity;

  // Shared statements are compiled on first use and then reused. acquire hands out the cached
  // statement while it is free, so every caller must release it in finally, or later calls compile
  // a fresh copy each time.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Bound in the order comment, category, phototime, photoid, which matches the four placeholders
  // of its UPDATE.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePhotoReview;

  // Changes only meterserial and leaves invalidmeterserial as it was.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePhotoMeterSerial;

  // Changes only invalidmeterserial, so it can differ from meterserial on the same row.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePhotoInvalidMeterSerial;

  // Rewrites only the stored filename text of one row.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePhotoFilename;

  // Re-points one row at another `mid` value.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePhotoMid;

  // Only the photoid is bound; the new uploaded value is fixed in the SQL text.
  private final SharedSQLiteStatement __preparedStmtOfSetUploaded;

  // One converter instance is shared by both insert adapters and every read path, so the text
  // written for phototime is the same text that is later parsed back.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Builds only the adapters and shared statements; no SQL runs here, because each createQuery is
  // asked for its text only when its statement is first compiled.
  public PhotoQueries_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column list and bind indices below must stay in step: index 1 is photoid and index 12 is
    // replacesmid.
    this.__insertionAdapterOfPhotoEntity = new EntityInsertionAdapter<PhotoEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders in the same column order that bind fills. Adding a column means
        // extending this list and renumbering every bind call after it.
        return "INSERT OR ABORT INTO `photos` (`photoid`,`phototime`,`mid`,`filename`,`meterserial`,`invalidmeterserial`,`comment`,`category`,`uploaded`,`web`,`networkcode`,`replacesmid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoEntity value) {
        // Nullable Integer fields are bound as SQL NULL instead of being unboxed, which would
        // throw a NullPointerException.
        if (value.getPhotoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPhotoid());
        }
        // Whatever text the converter returns is stored as it is; a null result is stored as NULL.
        final String _tmp = __dateTimeConverter.dateTimeToString(value.getPhototime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getMid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMid());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilename());
        }
        if (value.getMeterserial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMeterserial());
        }
        if (value.getInvalidMeterSerial() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInvalidMeterSerial());
        }
        if (value.getComment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComment());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCategory());
        }
        // uploaded is bound as a plain number with no null check. The queries here treat 0 as not
        // uploaded, and setUploaded and setAllAsUploaded write 1.
        stmt.bindLong(9, value.getUploaded());
        // web is stored as 1 for true and 0 for false, which are the two values the web=1 and
        // web=0 filters further down select on.
        final int _tmp_1 = value.getWeb() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getNetworkCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNetworkCode());
        }
        // replacesmid is bound with no null check; getLatestReplacementPhoto later selects only
        // rows where it is above 0.
        stmt.bindLong(12, value.getReplacesMid());
      }
    };
    // Binding here mirrors the first adapter field for field, so a new column must be added to
    // both adapters.
    this.__insertionAdapterOfPhotoEntity_1 = new EntityInsertionAdapter<PhotoEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique column is deleted and this one is
        // inserted, so the row id returned can differ from the old row's id.
        return "INSERT OR REPLACE INTO `photos` (`photoid`,`phototime`,`mid`,`filename`,`meterserial`,`invalidmeterserial`,`comment`,`category`,`uploaded`,`web`,`networkcode`,`replacesmid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoEntity value) {
        if (value.getPhotoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPhotoid());
        }
        final String _tmp = __dateTimeConverter.dateTimeToString(value.getPhototime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getMid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMid());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilename());
        }
        if (value.getMeterserial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMeterserial());
        }
        if (value.getInvalidMeterSerial() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInvalidMeterSerial());
        }
        if (value.getComment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComment());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCategory());
        }
        stmt.bindLong(9, value.getUploaded());
        final int _tmp_1 = value.getWeb() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getNetworkCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNetworkCode());
        }
        stmt.bindLong(12, value.getReplacesMid());
      }
    };
    // handle reports how many rows it removed, but delete(PhotoEntity) discards that count.
    this.__deletionAdapterOfPhotoEntity = new EntityDeletionOrUpdateAdapter<PhotoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `photos` WHERE `photoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoEntity value) {
        // A null photoid binds NULL, and `photoid = NULL` is never true in SQL, so such an entity
        // deletes nothing.
        if (value.getPhotoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPhotoid());
        }
      }
    };
    // Same effect as the entity deleter, but keyed by a plain int so that callers without an
    // entity can delete.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM photos WHERE photoid = ?";
        return _query;
      }
    };
    // Prepared once and rebound on each call of updatePhotoReview.
    this.__preparedStmtOfUpdatePhotoReview = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // phototime arrives here as text and is stored without passing through
        // __dateTimeConverter. Callers must supply it in the converter's text form, or the reads
        // below cannot parse it back and the ordering by phototime changes.
        final String _query = "UPDATE photos SET comment = ?,  category = ?, phototime = ? WHERE photoid = ?";
        return _query;
      }
    };
    // Two placeholders: the serial text first, then the photoid.
    this.__preparedStmtOfUpdatePhotoMeterSerial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE photos SET meterserial = ? WHERE photoid = ?";
        return _query;
      }
    };
    // Two placeholders: the invalid serial text first, then the photoid.
    this.__preparedStmtOfUpdatePhotoInvalidMeterSerial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE photos SET invalidmeterserial = ? WHERE photoid = ?";
        return _query;
      }
    };
    // Two placeholders: the new filename first, then the photoid.
    this.__preparedStmtOfUpdatePhotoFilename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE photos SET filename = ? WHERE photoid = ?";
        return _query;
      }
    };
    // Two placeholders: the new `mid` first, then the photoid.
    this.__preparedStmtOfUpdatePhotoMid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE photos SET mid = ? WHERE photoid = ?";
        return _query;
      }
    };
    // Single placeholder, for the photoid.
    this.__preparedStmtOfSetUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The uploaded value is the literal 1, so this statement can only set the flag and never
        // clear it.
        final String _query = "UPDATE photos SET uploaded=1 WHERE photoid = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PhotoEntity photo) {
    // Guards against running this blocking call from a context tied to one of Room's suspending
    // (coroutine) transactions.
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction. If the caller already holds one, this one
    // nests inside it and is committed only together with the outer one.
    __db.beginTransaction();
    try {
      // Returns the new row id from SQLite. On a constraint conflict the OR ABORT statement
      // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      long _result = __insertionAdapterOfPhotoEntity.insertAndReturnId(photo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction in finally commits only if setTransactionSuccessful ran; after any
      // exception it rolls back, and the exception still propagates to the caller.
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final PhotoEntity row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the row written, whether it was new or replaced an existing row.
      long _result = __insertionAdapterOfPhotoEntity_1.insertAndReturnId(row);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PhotoEntity photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by photoid only, and matching zero rows is not an error.
      __deletionAdapterOfPhotoEntity.handle(photo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int photoId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction begins. The statement is released in finally even
    // if execution throws, so the cached copy stays available to later calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, photoId);
    __db.beginTransaction();
    try {
      // The number of affected rows is ignored, so deleting an id that does not exist silently
      // does nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction, so the statement is not handed on while this
      // transaction is still open.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Rewrites three review fields of one row in a single UPDATE. A null comment or phototime clears
  // that column, while category is an int and is never stored as NULL here.
  @Override
  public void updatePhotoReview(final Integer photoid, final String comment, final int category,
      final String phototime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhotoReview.acquire();
    int _argIndex = 1;
    if (comment == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, comment);
    }
    // The index is set explicitly before each bind so that it matches the placeholder position in
    // the SQL, not the order of the method's parameters.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, category);
    _argIndex = 3;
    if (phototime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phototime);
    }
    _argIndex = 4;
    // A null photoid binds NULL; the WHERE clause then matches no row, and the call changes
    // nothing without raising an error.
    if (photoid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, photoid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePhotoReview.release(_stmt);
    }
  }

  // A null meterserial stores NULL in the column, and a null photoid matches no row, so that call
  // updates nothing.
  @Override
  public void updatePhotoMeterSerial(final Integer photoid, final String meterserial) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhotoMeterSerial.acquire();
    int _argIndex = 1;
    if (meterserial == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, meterserial);
    }
    _argIndex = 2;
    if (photoid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, photoid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePhotoMeterSerial.release(_stmt);
    }
  }

  // Stores invalidmeterserial separately from meterserial, so one photo can hold both values at
  // once; passing null clears only this column.
  @Override
  public void updatePhotoInvalidMeterSerial(final int photoid,
      final String invalidmeterserial) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhotoInvalidMeterSerial.acquire();
    int _argIndex = 1;
    if (invalidmeterserial == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, invalidmeterserial);
    }
    _argIndex = 2;
    // photoid is a primitive here, so it is always bound as a number and never as NULL.
    _stmt.bindLong(_argIndex, photoid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePhotoInvalidMeterSerial.release(_stmt);
    }
  }

  // Only the stored name changes; no file is touched. getByEndsInFilename and
  // getLingeringReplacementPhotos match against the new name from then on.
  @Override
  public void updatePhotoFilename(final int photoid, final String newfilename) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhotoFilename.acquire();
    int _argIndex = 1;
    if (newfilename == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newfilename);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, photoid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePhotoFilename.release(_stmt);
    }
  }

  // Moves the photo under another `mid`. Afterwards getByMid and the other per-`mid` queries
  // return it for newmid and no longer for the old value.
  @Override
  public void updatePhotoMid(final int photoid, final int newmid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhotoMid.acquire();
    int _argIndex = 1;
    // newmid goes to placeholder 1 and photoid to placeholder 2; swapping the two would update the
    // wrong row.
    _stmt.bindLong(_argIndex, newmid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, photoid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePhotoMid.release(_stmt);
    }
  }

  // Marks one photo with uploaded 1, after which the uploaded=0 queries and counts skip it; an
  // unknown id changes nothing.
  @Override
  public void setUploaded(final int photoid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUploaded.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, photoid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetUploaded.release(_stmt);
    }
  }

  // Counts every row, whatever its uploaded or web flags.
  @Override
  public int getPhotoCount() {
    final String _sql = "SELECT COUNT(*) FROM photos";
    // The query takes no arguments. The pooled query object is released in finally so that the
    // pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into a separate in-memory cursor, and null means
    // no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query object goes back to the pool.
      _statement.release();
    }
  }

  @Override
  public List<PhotoEntity> getByMid(final int mid) {
    // Matches the exact `mid` only; an unknown value gives an empty list and never null.
    final String _sql = "SELECT * FROM photos WHERE mid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException, so SELECT * must keep returning all twelve names.
      final int _cursorIndexOfPhotoid = CursorUtil.getColumnIndexOrThrow(_cursor, "photoid");
      final int _cursorIndexOfPhototime = CursorUtil.getColumnIndexOrThrow(_cursor, "phototime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfMeterserial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterserial");
      final int _cursorIndexOfInvalidMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidmeterserial");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      final int _cursorIndexOfNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "networkcode");
      final int _cursorIndexOfReplacesMid = CursorUtil.getColumnIndexOrThrow(_cursor, "replacesmid");
      // The list is presized from the row count so that adding rows never has to grow it.
      final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotoEntity _item;
        _item = new PhotoEntity();
        final Integer _tmpPhotoid;
        // The isNull check keeps a NULL id as null, because getInt would return 0 for NULL.
        if (_cursor.isNull(_cursorIndexOfPhotoid)) {
          _tmpPhotoid = null;
        } else {
          _tmpPhotoid = _cursor.getInt(_cursorIndexOfPhotoid);
        }
        _item.setPhotoid(_tmpPhotoid);
        final String _tmp;
        // getString yields null for a NULL column, and that null is handed to the converter as it
        // is.
        _tmp = _cursor.getString(_cursorIndexOfPhototime);
        _item.setPhototime(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _item.setMid(_tmpMid);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _item.setFilename(_tmpFilename);
        final String _tmpMeterserial;
        _tmpMeterserial = _cursor.getString(_cursorIndexOfMeterserial);
        _item.setMeterserial(_tmpMeterserial);
        final String _tmpInvalidMeterSerial;
        _tmpInvalidMeterSerial = _cursor.getString(_cursorIndexOfInvalidMeterSerial);
        _item.setInvalidMeterSerial(_tmpInvalidMeterSerial);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final int _tmpUploaded;
        // uploaded has no isNull check, so a NULL stored there reads back as 0.
        _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded);
        _item.setUploaded(_tmpUploaded);
        final boolean _tmpWeb;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeb);
        // Any nonzero value reads as true. For example, a stored 2 becomes web true and would be
        // written back as 1 by the insert adapters.
        _tmpWeb = _tmp_1 != 0;
        _item.setWeb(_tmpWeb);
        final String _tmpNetworkCode;
        _tmpNetworkCode = _cursor.getString(_cursorIndexOfNetworkCode);
        _item.setNetworkCode(_tmpNetworkCode);
        final int _tmpReplacesMid;
        // replacesmid also has no isNull check, so a NULL there reads back as 0.
        _tmpReplacesMid = _cursor.getInt(_cursorIndexOfReplacesMid);
        _item.setReplacesMid(_tmpReplacesMid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PhotoEntity> getWebPhotosByMid(final int mid) {
    // Only rows whose web column is exactly 1 are selected; a row holding another nonzero value
    // reads as web true but is left out here.
    final String _sql = "SELECT * FROM photos WHERE mid = ? AND web=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoid = CursorUtil.getColumnIndexOrThrow(_cursor, "photoid");
      final int _cursorIndexOfPhototime = CursorUtil.getColumnIndexOrThrow(_cursor, "phototime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfMeterserial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterserial");
      final int _cursorIndexOfInvalidMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidmeterserial");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      final int _cursorIndexOfNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "networkcode");
      final int _cursorIndexOfReplacesMid = CursorUtil.getColumnIndexOrThrow(_cursor, "replacesmid");
      // Row mapping from here on is the same as in getByMid, field for field.
      final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotoEntity _item;
        _item = new PhotoEntity();
        final Integer _tmpPhotoid;
        if (_cursor.isNull(_cursorIndexOfPhotoid)) {
          _tmpPhotoid = null;
        } else {
          _tmpPhotoid = _cursor.getInt(_cursorIndexOfPhotoid);
        }
        _item.setPhotoid(_tmpPhotoid);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPhototime);
        _item.setPhototime(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _item.setMid(_tmpMid);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _item.setFilename(_tmpFilename);
        final String _tmpMeterserial;
        _tmpMeterserial = _cursor.getString(_cursorIndexOfMeterserial);
        _item.setMeterserial(_tmpMeterserial);
        final String _tmpInvalidMeterSerial;
        _tmpInvalidMeterSerial = _cursor.getString(_cursorIndexOfInvalidMeterSerial);
        _item.setInvalidMeterSerial(_tmpInvalidMeterSerial);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final int _tmpUploaded;
        _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded);
        _item.setUploaded(_tmpUploaded);
        final boolean _tmpWeb;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeb);
        _tmpWeb = _tmp_1 != 0;
        _item.setWeb(_tmpWeb);
        final String _tmpNetworkCode;
        _tmpNetworkCode = _cursor.getString(_cursorIndexOfNetworkCode);
        _item.setNetworkCode(_tmpNetworkCode);
        final int _tmpReplacesMid;
        _tmpReplacesMid = _cursor.getInt(_cursorIndexOfReplacesMid);
        _item.setReplacesMid(_tmpReplacesMid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PhotoEntity> getNonWebPhotosByMid(final int mid) {
    // Only rows whose web column is exactly 0 are selected; together with the web=1 query this
    // covers every row that holds just those two values.
    final String _sql = "SELECT * FROM photos WHERE mid = ? AND web=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoid = CursorUtil.getColumnIndexOrThrow(_cursor, "photoid");
      final int _cursorIndexOfPhototime = CursorUtil.getColumnIndexOrThrow(_cursor, "phototime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfMeterserial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterserial");
      final int _cursorIndexOfInvalidMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidmeterserial");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      final int _cursorIndexOfNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "networkcode");
      final int _cursorIndexOfReplacesMid = CursorUtil.getColumnIndexOrThrow(_cursor, "replacesmid");
      final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotoEntity _item;
        _item = new PhotoEntity();
        final Integer _tmpPhotoid;
        if (_cursor.isNull(_cursorIndexOfPhotoid)) {
          _tmpPhotoid = null;
        } else {
          _tmpPhotoid = _cursor.getInt(_cursorIndexOfPhotoid);
        }
        _item.setPhotoid(_tmpPhotoid);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPhototime);
        _item.setPhototime(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _item.setMid(_tmpMid);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _item.setFilename(_tmpFilename);
        final String _tmpMeterserial;
        _tmpMeterserial = _cursor.getString(_cursorIndexOfMeterserial);
        _item.setMeterserial(_tmpMeterserial);
        final String _tmpInvalidMeterSerial;
        _tmpInvalidMeterSerial = _cursor.getString(_cursorIndexOfInvalidMeterSerial);
        _item.setInvalidMeterSerial(_tmpInvalidMeterSerial);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final int _tmpUploaded;
        _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded);
        _item.setUploaded(_tmpUploaded);
        final boolean _tmpWeb;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeb);
        _tmpWeb = _tmp_1 != 0;
        _item.setWeb(_tmpWeb);
        final String _tmpNetworkCode;
        _tmpNetworkCode = _cursor.getString(_cursorIndexOfNetworkCode);
        _item.setNetworkCode(_tmpNetworkCode);
        final int _tmpReplacesMid;
        _tmpReplacesMid = _cursor.getInt(_cursorIndexOfReplacesMid);
        _item.setReplacesMid(_tmpReplacesMid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PhotoEntity> getNonUploadedWebPhotosByMid(final int mid) {
    // Three conditions are ANDed: the given `mid`, web equal to 0 and uploaded equal to 0. A photo
    // drops out of this list once setUploaded or setAllAsUploaded marks it.
    final String _sql = "SELECT * FROM photos WHERE mid = ? AND web=0 AND uploaded=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoid = CursorUtil.getColumnIndexOrThrow(_cursor, "photoid");
      final int _cursorIndexOfPhototime = CursorUtil.getColumnIndexOrThrow(_cursor, "phototime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfMeterserial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterserial");
      final int _cursorIndexOfInvalidMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidmeterserial");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      final int _cursorIndexOfNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "networkcode");
      final int _cursorIndexOfReplacesMid = CursorUtil.getColumnIndexOrThrow(_cursor, "replacesmid");
      final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotoEntity _item;
        _item = new PhotoEntity();
        final Integer _tmpPhotoid;
        if (_cursor.isNull(_cursorIndexOfPhotoid)) {
          _tmpPhotoid = null;
        } else {
          _tmpPhotoid = _cursor.getInt(_cursorIndexOfPhotoid);
        }
        _item.setPhotoid(_tmpPhotoid);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPhototime);
        _item.setPhototime(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _item.setMid(_tmpMid);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _item.setFilename(_tmpFilename);
        final String _tmpMeterserial;
        _tmpMeterserial = _cursor.getString(_cursorIndexOfMeterserial);
        _item.setMeterserial(_tmpMeterserial);
        final String _tmpInvalidMeterSerial;
        _tmpInvalidMeterSerial = _cursor.getString(_cursorIndexOfInvalidMeterSerial);
        _item.setInvalidMeterSerial(_tmpInvalidMeterSerial);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final int _tmpUploaded;
        _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded);
        _item.setUploaded(_tmpUploaded);
        final boolean _tmpWeb;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeb);
        _tmpWeb = _tmp_1 != 0;
        _item.setWeb(_tmpWeb);
        final String _tmpNetworkCode;
        _tmpNetworkCode = _cursor.getString(_cursorIndexOfNetworkCode);
        _item.setNetworkCode(_tmpNetworkCode);
        final int _tmpReplacesMid;
        _tmpReplacesMid = _cursor.getInt(_cursorIndexOfReplacesMid);
        _item.setReplacesMid(_tmpReplacesMid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PhotoEntity getLatestMeterPhoto(final int mid) {
    // ORDER BY compares the stored phototime text, so the newest row comes first only as far as
    // the converter's text sorts in time order. NULL phototime sorts last under desc, and LIMIT 1
    // keeps a single row.
    final String _sql = "SELECT * FROM photos WHERE mid = ? ORDER BY phototime desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoid = CursorUtil.getColumnIndexOrThrow(_cursor, "photoid");
      final int _cursorIndexOfPhototime = CursorUtil.getColumnIndexOrThrow(_cursor, "phototime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfMeterserial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterserial");
      final int _cursorIndexOfInvalidMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidmeterserial");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      final int _cursorIndexOfNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "networkcode");
      final int _cursorIndexOfReplacesMid = CursorUtil.getColumnIndexOrThrow(_cursor, "replacesmid");
      final PhotoEntity _result;
      // When no row exists for this `mid`, the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = new PhotoEntity();
        final Integer _tmpPhotoid;
        if (_cursor.isNull(_cursorIndexOfPhotoid)) {
          _tmpPhotoid = null;
        } else {
          _tmpPhotoid = _cursor.getInt(_cursorIndexOfPhotoid);
        }
        _result.setPhotoid(_tmpPhotoid);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPhototime);
        _result.setPhototime(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _result.setMid(_tmpMid);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _result.setFilename(_tmpFilename);
        final String _tmpMeterserial;
        _tmpMeterserial = _cursor.getString(_cursorIndexOfMeterserial);
        _result.setMeterserial(_tmpMeterserial);
        final String _tmpInvalidMeterSerial;
        _tmpInvalidMeterSerial = _cursor.getString(_cursorIndexOfInvalidMeterSerial);
        _result.setInvalidMeterSerial(_tmpInvalidMeterSerial);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final int _tmpUploaded;
        _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded);
        _result.setUploaded(_tmpUploaded);
        final boolean _tmpWeb;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeb);
        _tmpWeb = _tmp_1 != 0;
        _result.setWeb(_tmpWeb);
        final String _tmpNetworkCode;
        _tmpNetworkCode = _cursor.getString(_cursorIndexOfNetworkCode);
        _result.setNetworkCode(_tmpNetworkCode);
        final int _tmpReplacesMid;
        _tmpReplacesMid = _cursor.getInt(_cursorIndexOfReplacesMid);
        _result.setReplacesMid(_tmpReplacesMid);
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
  public PhotoEntity getLatestNonWebMeterPhoto(final int mid) {
    // Same as getLatestMeterPhoto but limited to rows with web 0, so a `mid` that has only web
    // photos returns null.
    final String _sql = "SELECT * FROM photos WHERE mid = ? AND web=0 ORDER BY phototime desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoid = CursorUtil.getColumnIndexOrThrow(_cursor, "photoid");
      final int _cursorIndexOfPhototime = CursorUtil.getColumnIndexOrThrow(_cursor, "phototime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfMeterserial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterserial");
      final int _cursorIndexOfInvalidMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidmeterserial");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      final int _cursorIndexOfNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "networkcode");
      final int _cursorIndexOfReplacesMid = CursorUtil.getColumnIndexOrThrow(_cursor, "replacesmid");
      final PhotoEntity _result;
      // Only the first and only row left by LIMIT 1 is mapped.
      if (_cursor.moveToFirst()) {
        _result = new PhotoEntity();
        final Integer _tmpPhotoid;
        if (_cursor.isNull(_cursorIndexOfPhotoid)) {
          _tmpPhotoid = null;
        } else {
          _tmpPhotoid = _cursor.getInt(_cursorIndexOfPhotoid);
        }
        _result.setPhotoid(_tmpPhotoid);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPhototime);
        _result.setPhototime(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _result.setMid(_tmpMid);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _result.setFilename(_tmpFilename);
        final String _tmpMeterserial;
        _tmpMeterserial = _cursor.getString(_cursorIndexOfMeterserial);
        _result.setMeterserial(_tmpMeterserial);
        final String _tmpInvalidMeterSerial;
        _tmpInvalidMeterSerial = _cursor.getString(_cursorIndexOfInvalidMeterSerial);
        _result.setInvalidMeterSerial(_tmpInvalidMeterSerial);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final int _tmpUploaded;
        _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded);
        _result.setUploaded(_tmpUploaded);
        final boolean _tmpWeb;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeb);
        _tmpWeb = _tmp_1 != 0;
        _result.setWeb(_tmpWeb);
        final String _tmpNetworkCode;
        _tmpNetworkCode = _cursor.getString(_cursorIndexOfNetworkCode);
        _result.setNetworkCode(_tmpNetworkCode);
        final int _tmpReplacesMid;
        _tmpReplacesMid = _cursor.getInt(_cursorIndexOfReplacesMid);
        _result.setReplacesMid(_tmpReplacesMid);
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
  public int getUnuploadedPhotoCount() {
    // Counts across every `mid`, and only rows whose uploaded is exactly 0.
    final String _sql = "SELECT COUNT(*) FROM photos WHERE uploaded=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Read by position 0 because the query returns a single unnamed count column.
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

  // Returns the live cursor directly. The caller owns it and must close it, and it holds only the
  // photoid column.
  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT photoid FROM photos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  @Override
  public PhotoEntity getById(final int photoid) {
    // photoid is compared exactly, and only the first matching row is mapped.
    final String _sql = "SELECT * FROM photos WHERE photoid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, photoid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoid = CursorUtil.getColumnIndexOrThrow(_cursor, "photoid");
      final int _cursorIndexOfPhototime = CursorUtil.getColumnIndexOrThrow(_cursor, "phototime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfMeterserial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterserial");
      final int _cursorIndexOfInvalidMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidmeterserial");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      final int _cursorIndexOfNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "networkcode");
      final int _cursorIndexOfReplacesMid = CursorUtil.getColumnIndexOrThrow(_cursor, "replacesmid");
      final PhotoEntity _result;
      // A missing id returns null rather than an empty entity.
      if (_cursor.moveToFirst()) {
        _result = new PhotoEntity();
        final Integer _tmpPhotoid;
        if (_cursor.isNull(_cursorIndexOfPhotoid)) {
          _tmpPhotoid = null;
        } else {
          _tmpPhotoid = _cursor.getInt(_cursorIndexOfPhotoid);
        }
        _result.setPhotoid(_tmpPhotoid);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPhototime);
        _result.setPhototime(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _result.setMid(_tmpMid);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _result.setFilename(_tmpFilename);
        final String _tmpMeterserial;
        _tmpMeterserial = _cursor.getString(_cursorIndexOfMeterserial);
        _result.setMeterserial(_tmpMeterserial);
        final String _tmpInvalidMeterSerial;
        _tmpInvalidMeterSerial = _cursor.getString(_cursorIndexOfInvalidMeterSerial);
        _result.setInvalidMeterSerial(_tmpInvalidMeterSerial);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final int _tmpUploaded;
        _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded);
        _result.setUploaded(_tmpUploaded);
        final boolean _tmpWeb;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeb);
        _tmpWeb = _tmp_1 != 0;
        _result.setWeb(_tmpWeb);
        final String _tmpNetworkCode;
        _tmpNetworkCode = _cursor.getString(_cursorIndexOfNetworkCode);
        _result.setNetworkCode(_tmpNetworkCode);
        final int _tmpReplacesMid;
        _tmpReplacesMid = _cursor.getInt(_cursorIndexOfReplacesMid);
        _result.setReplacesMid(_tmpReplacesMid);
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
  public PhotoEntity getByEndsInFilename(final String filename) {
    // Putting '%' in front of the argument makes LIKE match any filename that ends with it; for
    // example 'a.jpg' matches '/x/mid7-a.jpg'. % and _ inside the argument also act as wildcards,
    // SQLite's LIKE ignores ASCII case by default, and a null argument makes the pattern NULL, so
    // no row matches.
    final String _sql = "SELECT * FROM photos WHERE filename LIKE '%' || ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filename);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoid = CursorUtil.getColumnIndexOrThrow(_cursor, "photoid");
      final int _cursorIndexOfPhototime = CursorUtil.getColumnIndexOrThrow(_cursor, "phototime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfMeterserial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterserial");
      final int _cursorIndexOfInvalidMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidmeterserial");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      final int _cursorIndexOfNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "networkcode");
      final int _cursorIndexOfReplacesMid = CursorUtil.getColumnIndexOrThrow(_cursor, "replacesmid");
      final PhotoEntity _result;
      // When several rows match, only the first one the cursor yields is mapped; with no ORDER BY,
      // which row that is isn't fixed.
      if (_cursor.moveToFirst()) {
        _result = new PhotoEntity();
        final Integer _tmpPhotoid;
        if (_cursor.isNull(_cursorIndexOfPhotoid)) {
          _tmpPhotoid = null;
        } else {
          _tmpPhotoid = _cursor.getInt(_cursorIndexOfPhotoid);
        }
        _result.setPhotoid(_tmpPhotoid);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPhototime);
        _result.setPhototime(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _result.setMid(_tmpMid);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _result.setFilename(_tmpFilename);
        final String _tmpMeterserial;
        _tmpMeterserial = _cursor.getString(_cursorIndexOfMeterserial);
        _result.setMeterserial(_tmpMeterserial);
        final String _tmpInvalidMeterSerial;
        _tmpInvalidMeterSerial = _cursor.getString(_cursorIndexOfInvalidMeterSerial);
        _result.setInvalidMeterSerial(_tmpInvalidMeterSerial);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final int _tmpUploaded;
        _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded);
        _result.setUploaded(_tmpUploaded);
        final boolean _tmpWeb;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeb);
        _tmpWeb = _tmp_1 != 0;
        _result.setWeb(_tmpWeb);
        final String _tmpNetworkCode;
        _tmpNetworkCode = _cursor.getString(_cursorIndexOfNetworkCode);
        _result.setNetworkCode(_tmpNetworkCode);
        final int _tmpReplacesMid;
        _tmpReplacesMid = _cursor.getInt(_cursorIndexOfReplacesMid);
        _result.setReplacesMid(_tmpReplacesMid);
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
  public int getUnuploadedCountForUnuploadedNewMeters() {
    // Joins photos to reads on equal `mid` and keeps values from 100000 up to but not including
    // 200000 whose reads row has uploaded 0. For example 150000 counts and 200000 does not. A
    // photo is counted once per matching reads row, so one photo with two such rows adds 2, and
    // the photos' own uploaded flag is not checked.
    final String _sql = "SELECT COUNT(*) FROM photos inner join reads using(mid) WHERE photos.mid >= 100000 AND photos.mid < 200000 and reads.uploaded=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The join still yields one count row when nothing matches, giving 0.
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
  public PhotoEntity getLatestReplacementPhoto(final int mid) {
    // Only unuploaded rows with replacesmid above 0, newest phototime text first. Once setUploaded
    // marks that photo, the next call returns the next such row or null.
    final String _sql = "SELECT * FROM photos WHERE mid = ? AND replacesmid>0 AND uploaded=0 ORDER BY phototime desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoid = CursorUtil.getColumnIndexOrThrow(_cursor, "photoid");
      final int _cursorIndexOfPhototime = CursorUtil.getColumnIndexOrThrow(_cursor, "phototime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfMeterserial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterserial");
      final int _cursorIndexOfInvalidMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidmeterserial");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      final int _cursorIndexOfNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "networkcode");
      final int _cursorIndexOfReplacesMid = CursorUtil.getColumnIndexOrThrow(_cursor, "replacesmid");
      final PhotoEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new PhotoEntity();
        final Integer _tmpPhotoid;
        if (_cursor.isNull(_cursorIndexOfPhotoid)) {
          _tmpPhotoid = null;
        } else {
          _tmpPhotoid = _cursor.getInt(_cursorIndexOfPhotoid);
        }
        _result.setPhotoid(_tmpPhotoid);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPhototime);
        _result.setPhototime(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _result.setMid(_tmpMid);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _result.setFilename(_tmpFilename);
        final String _tmpMeterserial;
        _tmpMeterserial = _cursor.getString(_cursorIndexOfMeterserial);
        _result.setMeterserial(_tmpMeterserial);
        final String _tmpInvalidMeterSerial;
        _tmpInvalidMeterSerial = _cursor.getString(_cursorIndexOfInvalidMeterSerial);
        _result.setInvalidMeterSerial(_tmpInvalidMeterSerial);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final int _tmpUploaded;
        _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded);
        _result.setUploaded(_tmpUploaded);
        final boolean _tmpWeb;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeb);
        _tmpWeb = _tmp_1 != 0;
        _result.setWeb(_tmpWeb);
        final String _tmpNetworkCode;
        _tmpNetworkCode = _cursor.getString(_cursorIndexOfNetworkCode);
        _result.setNetworkCode(_tmpNetworkCode);
        final int _tmpReplacesMid;
        _tmpReplacesMid = _cursor.getInt(_cursorIndexOfReplacesMid);
        _result.setReplacesMid(_tmpReplacesMid);
      } else {
        _result = null;
      }
      // null when this `mid` has no pending row with replacesmid above 0.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getLingeringReplacementPhotos() {
    // The pattern is built per row from that row's own `mid`. For 42 it becomes
    // '%mid42-%-replaced.jpg', which matches 'p/mid42-7-replaced.jpg' but not
    // 'mid420-7-replaced.jpg'. A NULL `mid` makes the pattern NULL, so that row never matches. The
    // caller must close the returned cursor.
    final String _sql = "SELECT * FROM photos WHERE filename LIKE '%mid' || mid || '-%-replaced.jpg'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  @Override
  public Cursor getUnuploadedIds() {
    // Selects every column of the rows with uploaded 0, not just their ids; the caller must close
    // the returned cursor.
    final String _sql = "SELECT * FROM photos WHERE uploaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  @Override
  public int getUnuploadedCount() {
    // Gives the same count as getUnuploadedPhotoCount; only the spacing in the SQL differs.
    final String _sql = "SELECT COUNT(*) FROM photos WHERE uploaded = 0";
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

  // Marks many photos as uploaded with one UPDATE whose IN list has one placeholder per array
  // element. A null array throws NullPointerException at ids.length before any SQL is built.
  @Override
  public void setAllAsUploaded(final int[] ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE photos set uploaded = 1 where photoid in (");
    final int _inputSize = ids.length;
    // Appends n comma-separated placeholders; for three ids the SQL becomes `... where photoid in
    // (?,?,?)`, and for an empty array it becomes `in ()`, which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call instead of shared, because the number of placeholders changes
    // with the array length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in array order. A duplicate id only repeats a value in the
    // list, and its row is still updated once.
    for (int _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // All listed rows change together: if execution throws, endTransaction rolls back and none of
    // them is marked.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
