/*
 * Stores and queries rows of the SQLite table reads through Room, implementing ReadQueries over
 * the one RoomDatabase passed in. Each write goes through one of two paths. The first is the
 * insertion adapter, which binds all 34 columns of a ReadEntity. The second is an update
 * statement, either cached or compiled per call, run inside a begin, mark-successful, end
 * transaction so a thrown error rolls the change back. Reads bind their arguments to a pooled
 * RoomSQLiteQuery and map cursor columns back into ReadEntity objects through the same converters
 * used for writing. They then close the cursor and release the query in finally blocks, except the
 * methods that return a raw Cursor, which leave it open for the caller. Removing one read only
 * sets deleted = 1, which many of the list and count queries filter on, and the uploaded flag
 * splits rows into uploaded and pending sets that several methods count, page or flip.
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

import com.norvezo.reader.dbconverters.DateTimeConverter;
import com.norvezo.reader.dbconverters.IntArrayConverter;
import com.norvezo.reader.dbconverters.ReadTypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Final implementation of ReadQueries. Each instance is tied to the database given to its
 * constructor, and the insertion adapter, cached statements and converter instances below live
 * exactly as long as that instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadQueries_Impl extends ReadQueries {
  // Database that owns every statement, transaction and cursor used below. The write methods open
  // and close their own transactions on it, and every query is run against it.
  private final RoomDatabase __db;

  // Binds one ReadEntity into the 34-placeholder INSERT OR REPLACE. Both insertOrReplace and
  // insertAll use it, so single and batch inserts always write the same columns in the same
  // positions.
  private final EntityInsertionAdapter<ReadEntity> __insertionAdapterOfReadEntity;

  // Cached compiled statement for the soft delete. acquire hands out the cached copy and release
  // gives it back. If an acquire is not matched by a release, the cached copy stays marked in use
  // and later calls compile a fresh statement each time, which is why every release sits in a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByReadIdManualRead;

  // Cached statement that empties the whole table. It binds no arguments, so the same compiled
  // form serves every call unchanged.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReads;

  // Cached two-argument update. Argument 1 is the new uploaded flag and argument 2 the read id, in
  // the order the placeholders appear in its SQL.
  private final SharedSQLiteStatement __preparedStmtOfSetUploadedByReadId;

  // Cached one-argument update that can only move uploaded from 0 to 1, never back.
  private final SharedSQLiteStatement __preparedStmtOfSetUploaded;

  // Maps the entity's read type to and from the integer kept in rtid. The same instance serves
  // binding and every mapping method, so writing and reading use one paired conversion.
  private final ReadTypeConverter __readTypeConverter = new ReadTypeConverter();

  // Turns readtime and gpstime values into the text stored in the table and parses them back. That
  // stored text is also what every ORDER BY readtime compares, so its format decides the sort
  // order.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Builds the insertion adapter and the four cached statements up front. Here each one only
  // records its SQL; the statement is compiled against __db the first time it is acquired or used.
  public ReadQueries_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadEntity = new EntityInsertionAdapter<ReadEntity>(__db) {
      @Override
      public String createQuery() {
        // Column list and placeholders fix the binding positions used in bind: the nth column
        // named here is position n. With INSERT OR REPLACE, a clash on a unique or primary key
        // makes SQLite delete the existing row and insert the new one. Re-inserting an entity
        // whose readid already exists therefore overwrites the whole row instead of failing.
        return "INSERT OR REPLACE INTO `reads` (`readid`,`rtid`,`indexl`,`enteredvalue`,`comment`,`extended`,`multiregextended`,`readtime`,`mid`,`tamper`,`release`,`leak`,`detectionalarm`,`backflow`,`gps`,`gpsaccuracy`,`tags`,`uploaded`,`deleted`,`thirdpartydata`,`surveydata`,`replacementdata`,`adhocserial`,`driveby`,`gpstime`,`amrvendormode`,`amrvendormodeid`,`srpid`,`schedulepurposeanswers`,`troublecodes`,`miu`,`meterSerial`,`validationworkflows`,`validationmetadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadEntity value) {
        // A null readid is bound as SQL NULL rather than 0, so the stored key follows the table's
        // own column rules. A non-null id targets that exact row and, through OR REPLACE, replaces
        // it.
        if (value.getReadId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getReadId());
        }
        // rtid is bound with no null check, so whatever integer readTypeToInt gives is written for
        // every entity. Reading it back relies on intToReadType undoing this same mapping.
        stmt.bindLong(2, __readTypeConverter.readTypeToInt(value.getReadType()));
        if (value.getIndexL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIndexL());
        }
        // Text columns such as enteredvalue and comment keep an empty string as an empty string.
        // Only a null field becomes SQL NULL, and getString later returns the two cases
        // distinctly.
        if (value.getEnteredValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnteredValue());
        }
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        if (value.getExtended() == null) {
          stmt.bindNull(6);
        } else {
          // The blob columns extended, thirdpartydata, surveydata and replacementdata store the
          // byte arrays as given. A null array is written as SQL NULL, and getBlob returns null
          // for it when the row is mapped back.
          stmt.bindBlob(6, value.getExtended());
        }
        if (value.getMultiregExtended() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMultiregExtended());
        }
        // readtime is stored as the converter's text form. What dateTimeToString returns for the
        // entity's date decides between a text value and SQL NULL at position 8.
        final String _tmp = __dateTimeConverter.dateTimeToString(value.getReadDate());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getMid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMid());
        }
        // Boolean flags are stored as 1 or 0 at positions 10 to 14, 18, 19 and 24. For example,
        // tamper = true binds 1 at position 10, and the mapping code reads any nonzero value back
        // as true.
        final int _tmp_1 = value.getTamper() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2 = value.getRelease() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3 = value.getLeak() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4 = value.getDetectionalarm() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5 = value.getBackflow() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        if (value.getGps() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGps());
        }
        if (value.getGpsAccuracy() == null) {
          stmt.bindNull(16);
        } else {
          // gpsaccuracy is bound with bindDouble, but every mapping method reads it back with
          // getFloat. A value therefore survives a round trip only to float precision.
          stmt.bindDouble(16, value.getGpsAccuracy());
        }
        if (value.getTags() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTags());
        }
        // uploaded and deleted are written exactly as the entity holds them. Replacing a row with
        // an entity loaded before it was flagged puts the older flag values back into that row.
        final int _tmp_6 = value.getUploaded() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        final int _tmp_7 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        if (value.getThirdpartydata() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindBlob(20, value.getThirdpartydata());
        }
        if (value.getSurveyData() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindBlob(21, value.getSurveyData());
        }
        if (value.getReplacementData() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindBlob(22, value.getReplacementData());
        }
        if (value.getAdhocSerial() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAdhocSerial());
        }
        final int _tmp_8 = value.getDriveby() ? 1 : 0;
        stmt.bindLong(24, _tmp_8);
        // gpstime goes through the same converter as readtime, so both timestamp columns share one
        // stored text format.
        final String _tmp_9 = __dateTimeConverter.dateTimeToString(value.getGpsTime());
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_9);
        }
        if (value.getAmrVendorMode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAmrVendorMode());
        }
        if (value.getAmrVendorModeId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getAmrVendorModeId());
        }
        if (value.getSrpid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getSrpid());
        }
        if (value.getSchedulePurposeAnswers() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSchedulePurposeAnswers());
        }
        // troublecodes holds the int array as the text produced by the static IntArrayConverter.
        // Mapping parses that text with JsonStringToIntArray, so both methods must agree on the
        // format.
        final String _tmp_10 = IntArrayConverter.IntArrayToJsonString(value.getTroubleCodes());
        if (_tmp_10 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_10);
        }
        if (value.getMiu() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMiu());
        }
        if (value.getMeterSerial() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMeterSerial());
        }
        if (value.getValidationWorkflows() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getValidationWorkflows());
        }
        // Position 34 is the last placeholder. Adding a column means extending the column list,
        // the placeholder count and this chain of binds in the same order, or values land in the
        // wrong columns.
        if (value.getValidationMetadata() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getValidationMetadata());
        }
      }
    };
    // Soft delete: the row stays with deleted = 1. Queries that filter on deleted=0 drop it, while
    // getById, getById_2, getReadById, isUploaded and the two ForTests queries still see it.
    this.__preparedStmtOfDeleteByReadIdManualRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update reads set deleted = 1 where readid = ?";
        return _query;
      }
    };
    // Hard delete of every row, including rows still pending upload and rows already soft-deleted.
    this.__preparedStmtOfDeleteAllReads = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reads";
        return _query;
      }
    };
    // Writes the bound flag without checking the current value, so unlike the next statement it
    // can also set uploaded back to 0.
    this.__preparedStmtOfSetUploadedByReadId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE reads SET uploaded = ? WHERE readid = ? ";
        return _query;
      }
    };
    // The uploaded=0 guard leaves rows already at 1 untouched, so repeating the call has no
    // further effect. Deleted rows are updated like any other because deleted is not tested.
    this.__preparedStmtOfSetUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE reads SET uploaded=1 WHERE uploaded=0 AND readid=?";
        return _query;
      }
    };
  }

  // Returns the row id SQLite reports for the insert. The single row is still written inside a
  // transaction, so an exception from bind or the insert leaves no change behind.
  @Override
  public long insertOrReplace(final ReadEntity readEntity) {
    // Throws if a Room suspending transaction is active, because this blocking method opens its
    // own transaction instead of joining one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds through the adapter's cached statement and executes it once. When
      // OR REPLACE removes a clashing row, the id returned is that of the newly inserted row.
      long _result = __insertionAdapterOfReadEntity.insertAndReturnId(readEntity);
      // Success is marked only after the insert returns. If insertAndReturnId throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction: either every row lands or, on the first failure,
  // none does, and an empty list commits nothing. Duplicate ids follow OR REPLACE row by row, so
  // for two entities with readid 7 the later one in the list is what row 7 holds afterwards.
  @Override
  public void insertAll(final List<ReadEntity> readEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert reuses one compiled statement across the list, rebinding and executing it per
      // entity. The generated ids are not collected or returned.
      __insertionAdapterOfReadEntity.insert(readEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Soft-deletes one read. The id is bound before the transaction opens. An id with no matching
  // row updates nothing and raises no error, and calling it twice for the same id leaves deleted
  // at 1.
  @Override
  public void deleteByReadIdManualRead(final int readId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByReadIdManualRead.acquire();
    int _argIndex = 1;
    // readId fills the single placeholder of the cached statement. The binding stays on it until
    // the next acquire rebinds it.
    _stmt.bindLong(_argIndex, readId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, which is discarded, so callers
      // cannot tell whether the id existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside finally, so the cached statement is returned
      // even when the update throws.
      __preparedStmtOfDeleteByReadIdManualRead.release(_stmt);
    }
  }

  // Empties the table in one statement inside a transaction. Afterwards every count method returns
  // 0 and every list method returns an empty list.
  @Override
  public void deleteAllReads() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReads.acquire();
    __db.beginTransaction();
    try {
      // No binding is needed before executing, since the statement has no placeholders.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReads.release(_stmt);
    }
  }

  // Sets uploaded for one id to the given value: true binds 1 and false binds 0. The flag is
  // written whatever its current state, and whether or not the row is soft-deleted.
  @Override
  public void setUploadedByReadId(final Integer readId, final boolean newValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUploadedByReadId.acquire();
    int _argIndex = 1;
    final int _tmp = newValue ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null readId binds NULL. In SQL, readid = NULL is never true, so such a call updates no row
    // and ends quietly.
    if (readId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, readId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetUploadedByReadId.release(_stmt);
    }
  }

  // Marks one read uploaded only while it is still pending. Unlike setUploadedByReadId it cannot
  // clear the flag, and an already uploaded or missing id changes nothing.
  @Override
  public void setUploaded(final int readId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUploaded.acquire();
    int _argIndex = 1;
    // The int id is bound directly, so there is no null case here, unlike the Integer parameter of
    // setUploadedByReadId.
    _stmt.bindLong(_argIndex, readId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetUploaded.release(_stmt);
    }
  }

  // Returns an open cursor over every readId, soft-deleted rows included, in no promised order.
  // The caller owns the cursor and must close it. The cursor's column is named readId exactly as
  // spelled in the SQL.
  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT readId FROM reads";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  // Delegates to getById_2, so both entry points share one query and one mapping.
  @Override
  public ReadEntity getById(final int readId) {
    return getById_2(readId);
  }

  // Loads the row whose readId equals the argument, whatever its deleted or uploaded state. The
  // result is null when no row matches, and only the first row is mapped if more than one comes
  // back.
  @Override
  public ReadEntity getById_2(final int readId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reads WHERE readId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, readId);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the statement on __db. The false argument asks for no in-memory copy of
    // the cursor and the null gives no cancellation signal, so the live cursor is read here and
    // closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read. Each lookup throws if
      // its column is missing, so a dropped or renamed column fails loudly here instead of
      // producing default field values.
      final int _cursorIndexOfReadId = CursorUtil.getColumnIndexOrThrow(_cursor, "readid");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "rtid");
      final int _cursorIndexOfIndexL = CursorUtil.getColumnIndexOrThrow(_cursor, "indexl");
      final int _cursorIndexOfEnteredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "enteredvalue");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "extended");
      final int _cursorIndexOfMultiregExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "multiregextended");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readtime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTamper = CursorUtil.getColumnIndexOrThrow(_cursor, "tamper");
      final int _cursorIndexOfRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "release");
      final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
      final int _cursorIndexOfDetectionalarm = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionalarm");
      final int _cursorIndexOfBackflow = CursorUtil.getColumnIndexOrThrow(_cursor, "backflow");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
      final int _cursorIndexOfGpsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsaccuracy");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfThirdpartydata = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdpartydata");
      final int _cursorIndexOfSurveyData = CursorUtil.getColumnIndexOrThrow(_cursor, "surveydata");
      final int _cursorIndexOfReplacementData = CursorUtil.getColumnIndexOrThrow(_cursor, "replacementdata");
      final int _cursorIndexOfAdhocSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "adhocserial");
      final int _cursorIndexOfDriveby = CursorUtil.getColumnIndexOrThrow(_cursor, "driveby");
      final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpstime");
      final int _cursorIndexOfAmrVendorMode = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormode");
      final int _cursorIndexOfAmrVendorModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormodeid");
      final int _cursorIndexOfSrpid = CursorUtil.getColumnIndexOrThrow(_cursor, "srpid");
      final int _cursorIndexOfSchedulePurposeAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulepurposeanswers");
      final int _cursorIndexOfTroubleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "troublecodes");
      final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
      final int _cursorIndexOfMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSerial");
      final int _cursorIndexOfValidationWorkflows = CursorUtil.getColumnIndexOrThrow(_cursor, "validationworkflows");
      final int _cursorIndexOfValidationMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "validationmetadata");
      final ReadEntity _result;
      // moveToFirst is false on an empty result, which selects the null branch at the end instead
      // of returning an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new ReadEntity();
        final Integer _tmpReadId;
        // isNull is checked before getInt because getInt reads a NULL column as 0, which would
        // turn a missing id into id 0.
        if (_cursor.isNull(_cursorIndexOfReadId)) {
          _tmpReadId = null;
        } else {
          _tmpReadId = _cursor.getInt(_cursorIndexOfReadId);
        }
        _result.setReadId(_tmpReadId);
        final int _tmpReadType;
        // rtid is read with getInt and no null check, so a NULL stored there reaches intToReadType
        // as 0.
        _tmpReadType = _cursor.getInt(_cursorIndexOfReadType);
        _result.setReadType(__readTypeConverter.intToReadType(_tmpReadType));
        final Long _tmpIndexL;
        // indexl is the one numeric column read as a Long, which keeps values beyond the int range
        // that getInt would truncate.
        if (_cursor.isNull(_cursorIndexOfIndexL)) {
          _tmpIndexL = null;
        } else {
          _tmpIndexL = _cursor.getLong(_cursorIndexOfIndexL);
        }
        _result.setIndexL(_tmpIndexL);
        final String _tmpEnteredValue;
        // getString and getBlob return null for NULL columns, so text and blob fields pass
        // straight to their setters without an isNull check.
        _tmpEnteredValue = _cursor.getString(_cursorIndexOfEnteredValue);
        _result.setEnteredValue(_tmpEnteredValue);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final byte[] _tmpExtended;
        _tmpExtended = _cursor.getBlob(_cursorIndexOfExtended);
        _result.setExtended(_tmpExtended);
        final String _tmpMultiregExtended;
        _tmpMultiregExtended = _cursor.getString(_cursorIndexOfMultiregExtended);
        _result.setMultiregExtended(_tmpMultiregExtended);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfReadDate);
        _result.setReadDate(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _result.setMid(_tmpMid);
        final boolean _tmpTamper;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTamper);
        // Any nonzero stored value becomes true, and 0 or NULL becomes false. For example, a
        // stored 2 maps to true and is written back as 1 on the next insert.
        _tmpTamper = _tmp_1 != 0;
        _result.setTamper(_tmpTamper);
        final boolean _tmpRelease;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRelease);
        _tmpRelease = _tmp_2 != 0;
        _result.setRelease(_tmpRelease);
        final boolean _tmpLeak;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLeak);
        _tmpLeak = _tmp_3 != 0;
        _result.setLeak(_tmpLeak);
        final boolean _tmpDetectionalarm;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDetectionalarm);
        _tmpDetectionalarm = _tmp_4 != 0;
        _result.setDetectionalarm(_tmpDetectionalarm);
        final boolean _tmpBackflow;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBackflow);
        _tmpBackflow = _tmp_5 != 0;
        _result.setBackflow(_tmpBackflow);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _result.setGps(_tmpGps);
        final Float _tmpGpsAccuracy;
        // gpsaccuracy gets an isNull check because getFloat would read NULL as 0.0, which is
        // indistinguishable from a genuine zero accuracy.
        if (_cursor.isNull(_cursorIndexOfGpsAccuracy)) {
          _tmpGpsAccuracy = null;
        } else {
          _tmpGpsAccuracy = _cursor.getFloat(_cursorIndexOfGpsAccuracy);
        }
        _result.setGpsAccuracy(_tmpGpsAccuracy);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(_tmpTags);
        final boolean _tmpUploaded;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_6 != 0;
        _result.setUploaded(_tmpUploaded);
        final boolean _tmpDeleted;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_7 != 0;
        _result.setDeleted(_tmpDeleted);
        final byte[] _tmpThirdpartydata;
        _tmpThirdpartydata = _cursor.getBlob(_cursorIndexOfThirdpartydata);
        _result.setThirdpartydata(_tmpThirdpartydata);
        final byte[] _tmpSurveyData;
        _tmpSurveyData = _cursor.getBlob(_cursorIndexOfSurveyData);
        _result.setSurveyData(_tmpSurveyData);
        final byte[] _tmpReplacementData;
        _tmpReplacementData = _cursor.getBlob(_cursorIndexOfReplacementData);
        _result.setReplacementData(_tmpReplacementData);
        final String _tmpAdhocSerial;
        _tmpAdhocSerial = _cursor.getString(_cursorIndexOfAdhocSerial);
        _result.setAdhocSerial(_tmpAdhocSerial);
        final boolean _tmpDriveby;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDriveby);
        _tmpDriveby = _tmp_8 != 0;
        _result.setDriveby(_tmpDriveby);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfGpsTime);
        _result.setGpsTime(__dateTimeConverter.stringToDateTime(_tmp_9));
        final String _tmpAmrVendorMode;
        _tmpAmrVendorMode = _cursor.getString(_cursorIndexOfAmrVendorMode);
        _result.setAmrVendorMode(_tmpAmrVendorMode);
        final Integer _tmpAmrVendorModeId;
        if (_cursor.isNull(_cursorIndexOfAmrVendorModeId)) {
          _tmpAmrVendorModeId = null;
        } else {
          _tmpAmrVendorModeId = _cursor.getInt(_cursorIndexOfAmrVendorModeId);
        }
        _result.setAmrVendorModeId(_tmpAmrVendorModeId);
        final Integer _tmpSrpid;
        if (_cursor.isNull(_cursorIndexOfSrpid)) {
          _tmpSrpid = null;
        } else {
          _tmpSrpid = _cursor.getInt(_cursorIndexOfSrpid);
        }
        _result.setSrpid(_tmpSrpid);
        final String _tmpSchedulePurposeAnswers;
        _tmpSchedulePurposeAnswers = _cursor.getString(_cursorIndexOfSchedulePurposeAnswers);
        _result.setSchedulePurposeAnswers(_tmpSchedulePurposeAnswers);
        final int[] _tmpTroubleCodes;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTroubleCodes);
        // The stored troublecodes text is parsed back into an int array. What a NULL column turns
        // into is decided inside IntArrayConverter, not here.
        _tmpTroubleCodes = IntArrayConverter.JsonStringToIntArray(_tmp_10);
        _result.setTroubleCodes(_tmpTroubleCodes);
        final String _tmpMiu;
        _tmpMiu = _cursor.getString(_cursorIndexOfMiu);
        _result.setMiu(_tmpMiu);
        final String _tmpMeterSerial;
        _tmpMeterSerial = _cursor.getString(_cursorIndexOfMeterSerial);
        _result.setMeterSerial(_tmpMeterSerial);
        final String _tmpValidationWorkflows;
        _tmpValidationWorkflows = _cursor.getString(_cursorIndexOfValidationWorkflows);
        _result.setValidationWorkflows(_tmpValidationWorkflows);
        final String _tmpValidationMetadata;
        _tmpValidationMetadata = _cursor.getString(_cursorIndexOfValidationMetadata);
        _result.setValidationMetadata(_tmpValidationMetadata);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when a
      // converter throws midway through a row. The query object must not be touched after release,
      // since the pool may hand it to another caller.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts every row, deleted and uploaded ones included. The count therefore matches the number
  // of ids getAllIds returns at the same moment.
  @Override
  public int getCountForReloadProgress() {
    final String _sql = "SELECT count(*) from reads";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the zero fallback guards only an empty cursor
      // that this SQL does not produce.
      if(_cursor.moveToFirst()) {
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

  // Orders only by mid, highest first. readtime plays no part, and rows sharing a mid come back in
  // no promised order. Rows with deleted = 1 or a NULL mid are left out.
  @Override
  public List<ReadEntity> getAllNonDeletedByDate() {
    // mid IS NOT NULL drops rows with no mid. The paged query below applies no such filter and
    // therefore returns them.
    final String _sql = "SELECT * FROM reads WHERE deleted=0 AND mid IS NOT NULL ORDER BY mid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name rather than position, so the order of columns produced by
      // SELECT * does not have to match the entity's field order.
      final int _cursorIndexOfReadId = CursorUtil.getColumnIndexOrThrow(_cursor, "readid");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "rtid");
      final int _cursorIndexOfIndexL = CursorUtil.getColumnIndexOrThrow(_cursor, "indexl");
      final int _cursorIndexOfEnteredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "enteredvalue");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "extended");
      final int _cursorIndexOfMultiregExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "multiregextended");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readtime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTamper = CursorUtil.getColumnIndexOrThrow(_cursor, "tamper");
      final int _cursorIndexOfRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "release");
      final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
      final int _cursorIndexOfDetectionalarm = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionalarm");
      final int _cursorIndexOfBackflow = CursorUtil.getColumnIndexOrThrow(_cursor, "backflow");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
      final int _cursorIndexOfGpsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsaccuracy");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfThirdpartydata = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdpartydata");
      final int _cursorIndexOfSurveyData = CursorUtil.getColumnIndexOrThrow(_cursor, "surveydata");
      final int _cursorIndexOfReplacementData = CursorUtil.getColumnIndexOrThrow(_cursor, "replacementdata");
      final int _cursorIndexOfAdhocSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "adhocserial");
      final int _cursorIndexOfDriveby = CursorUtil.getColumnIndexOrThrow(_cursor, "driveby");
      final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpstime");
      final int _cursorIndexOfAmrVendorMode = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormode");
      final int _cursorIndexOfAmrVendorModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormodeid");
      final int _cursorIndexOfSrpid = CursorUtil.getColumnIndexOrThrow(_cursor, "srpid");
      final int _cursorIndexOfSchedulePurposeAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulepurposeanswers");
      final int _cursorIndexOfTroubleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "troublecodes");
      final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
      final int _cursorIndexOfMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSerial");
      final int _cursorIndexOfValidationWorkflows = CursorUtil.getColumnIndexOrThrow(_cursor, "validationworkflows");
      final int _cursorIndexOfValidationMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "validationmetadata");
      // The list is sized to the cursor's row count before the loop, so adding items never forces
      // it to grow.
      final List<ReadEntity> _result = new ArrayList<ReadEntity>(_cursor.getCount());
      // A new cursor starts before its first row, so moveToNext visits each row once. An empty
      // result gives an empty list, never null.
      while(_cursor.moveToNext()) {
        final ReadEntity _item;
        _item = new ReadEntity();
        final Integer _tmpReadId;
        if (_cursor.isNull(_cursorIndexOfReadId)) {
          _tmpReadId = null;
        } else {
          _tmpReadId = _cursor.getInt(_cursorIndexOfReadId);
        }
        _item.setReadId(_tmpReadId);
        final int _tmpReadType;
        _tmpReadType = _cursor.getInt(_cursorIndexOfReadType);
        _item.setReadType(__readTypeConverter.intToReadType(_tmpReadType));
        final Long _tmpIndexL;
        if (_cursor.isNull(_cursorIndexOfIndexL)) {
          _tmpIndexL = null;
        } else {
          _tmpIndexL = _cursor.getLong(_cursorIndexOfIndexL);
        }
        _item.setIndexL(_tmpIndexL);
        final String _tmpEnteredValue;
        _tmpEnteredValue = _cursor.getString(_cursorIndexOfEnteredValue);
        _item.setEnteredValue(_tmpEnteredValue);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final byte[] _tmpExtended;
        _tmpExtended = _cursor.getBlob(_cursorIndexOfExtended);
        _item.setExtended(_tmpExtended);
        final String _tmpMultiregExtended;
        _tmpMultiregExtended = _cursor.getString(_cursorIndexOfMultiregExtended);
        _item.setMultiregExtended(_tmpMultiregExtended);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfReadDate);
        // readtime text goes back through stringToDateTime. What a NULL or malformed text becomes
        // is decided by that converter.
        _item.setReadDate(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _item.setMid(_tmpMid);
        final boolean _tmpTamper;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTamper);
        _tmpTamper = _tmp_1 != 0;
        _item.setTamper(_tmpTamper);
        final boolean _tmpRelease;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRelease);
        _tmpRelease = _tmp_2 != 0;
        _item.setRelease(_tmpRelease);
        final boolean _tmpLeak;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLeak);
        _tmpLeak = _tmp_3 != 0;
        _item.setLeak(_tmpLeak);
        final boolean _tmpDetectionalarm;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDetectionalarm);
        _tmpDetectionalarm = _tmp_4 != 0;
        _item.setDetectionalarm(_tmpDetectionalarm);
        final boolean _tmpBackflow;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBackflow);
        _tmpBackflow = _tmp_5 != 0;
        _item.setBackflow(_tmpBackflow);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item.setGps(_tmpGps);
        final Float _tmpGpsAccuracy;
        if (_cursor.isNull(_cursorIndexOfGpsAccuracy)) {
          _tmpGpsAccuracy = null;
        } else {
          _tmpGpsAccuracy = _cursor.getFloat(_cursorIndexOfGpsAccuracy);
        }
        _item.setGpsAccuracy(_tmpGpsAccuracy);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final boolean _tmpUploaded;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_6 != 0;
        _item.setUploaded(_tmpUploaded);
        final boolean _tmpDeleted;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_7 != 0;
        _item.setDeleted(_tmpDeleted);
        final byte[] _tmpThirdpartydata;
        _tmpThirdpartydata = _cursor.getBlob(_cursorIndexOfThirdpartydata);
        _item.setThirdpartydata(_tmpThirdpartydata);
        final byte[] _tmpSurveyData;
        _tmpSurveyData = _cursor.getBlob(_cursorIndexOfSurveyData);
        _item.setSurveyData(_tmpSurveyData);
        final byte[] _tmpReplacementData;
        _tmpReplacementData = _cursor.getBlob(_cursorIndexOfReplacementData);
        _item.setReplacementData(_tmpReplacementData);
        final String _tmpAdhocSerial;
        _tmpAdhocSerial = _cursor.getString(_cursorIndexOfAdhocSerial);
        _item.setAdhocSerial(_tmpAdhocSerial);
        final boolean _tmpDriveby;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDriveby);
        _tmpDriveby = _tmp_8 != 0;
        _item.setDriveby(_tmpDriveby);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfGpsTime);
        _item.setGpsTime(__dateTimeConverter.stringToDateTime(_tmp_9));
        final String _tmpAmrVendorMode;
        _tmpAmrVendorMode = _cursor.getString(_cursorIndexOfAmrVendorMode);
        _item.setAmrVendorMode(_tmpAmrVendorMode);
        final Integer _tmpAmrVendorModeId;
        if (_cursor.isNull(_cursorIndexOfAmrVendorModeId)) {
          _tmpAmrVendorModeId = null;
        } else {
          _tmpAmrVendorModeId = _cursor.getInt(_cursorIndexOfAmrVendorModeId);
        }
        _item.setAmrVendorModeId(_tmpAmrVendorModeId);
        final Integer _tmpSrpid;
        if (_cursor.isNull(_cursorIndexOfSrpid)) {
          _tmpSrpid = null;
        } else {
          _tmpSrpid = _cursor.getInt(_cursorIndexOfSrpid);
        }
        _item.setSrpid(_tmpSrpid);
        final String _tmpSchedulePurposeAnswers;
        _tmpSchedulePurposeAnswers = _cursor.getString(_cursorIndexOfSchedulePurposeAnswers);
        _item.setSchedulePurposeAnswers(_tmpSchedulePurposeAnswers);
        final int[] _tmpTroubleCodes;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTroubleCodes);
        _tmpTroubleCodes = IntArrayConverter.JsonStringToIntArray(_tmp_10);
        _item.setTroubleCodes(_tmpTroubleCodes);
        final String _tmpMiu;
        _tmpMiu = _cursor.getString(_cursorIndexOfMiu);
        _item.setMiu(_tmpMiu);
        final String _tmpMeterSerial;
        _tmpMeterSerial = _cursor.getString(_cursorIndexOfMeterSerial);
        _item.setMeterSerial(_tmpMeterSerial);
        final String _tmpValidationWorkflows;
        _tmpValidationWorkflows = _cursor.getString(_cursorIndexOfValidationWorkflows);
        _item.setValidationWorkflows(_tmpValidationWorkflows);
        final String _tmpValidationMetadata;
        _tmpValidationMetadata = _cursor.getString(_cursorIndexOfValidationMetadata);
        _item.setValidationMetadata(_tmpValidationMetadata);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the same figure as getCountForReloadProgress: all rows, regardless of the deleted or
  // uploaded flags.
  @Override
  public int getReadsCount() {
    final String _sql = "SELECT COUNT(*) FROM reads";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  // Returns one page of non-deleted rows ordered by mid ascending, then newest readtime first
  // within each mid. With limit 20 and offset 40 it yields the 41st to 60th rows of that ordering.
  // SQLite sorts NULL mids before any number in ascending order, so those rows fill the earliest
  // pages. A negative limit means no upper bound.
  @Override
  public List<ReadEntity> getNonDeletedReadsByMidAndTimePaged(final int limit, final int offset) {
    // readtime DESC compares the stored text, so within one mid the order follows time only as far
    // as the converter's text format sorts chronologically.
    final String _sql = "SELECT * FROM reads WHERE deleted=0 ORDER BY mid ASC, readtime DESC LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // limit binds to the first placeholder and offset to the second, matching their order in the
    // SQL.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReadId = CursorUtil.getColumnIndexOrThrow(_cursor, "readid");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "rtid");
      final int _cursorIndexOfIndexL = CursorUtil.getColumnIndexOrThrow(_cursor, "indexl");
      final int _cursorIndexOfEnteredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "enteredvalue");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "extended");
      final int _cursorIndexOfMultiregExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "multiregextended");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readtime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTamper = CursorUtil.getColumnIndexOrThrow(_cursor, "tamper");
      final int _cursorIndexOfRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "release");
      final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
      final int _cursorIndexOfDetectionalarm = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionalarm");
      final int _cursorIndexOfBackflow = CursorUtil.getColumnIndexOrThrow(_cursor, "backflow");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
      final int _cursorIndexOfGpsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsaccuracy");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfThirdpartydata = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdpartydata");
      final int _cursorIndexOfSurveyData = CursorUtil.getColumnIndexOrThrow(_cursor, "surveydata");
      final int _cursorIndexOfReplacementData = CursorUtil.getColumnIndexOrThrow(_cursor, "replacementdata");
      final int _cursorIndexOfAdhocSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "adhocserial");
      final int _cursorIndexOfDriveby = CursorUtil.getColumnIndexOrThrow(_cursor, "driveby");
      final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpstime");
      final int _cursorIndexOfAmrVendorMode = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormode");
      final int _cursorIndexOfAmrVendorModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormodeid");
      final int _cursorIndexOfSrpid = CursorUtil.getColumnIndexOrThrow(_cursor, "srpid");
      final int _cursorIndexOfSchedulePurposeAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulepurposeanswers");
      final int _cursorIndexOfTroubleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "troublecodes");
      final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
      final int _cursorIndexOfMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSerial");
      final int _cursorIndexOfValidationWorkflows = CursorUtil.getColumnIndexOrThrow(_cursor, "validationworkflows");
      final int _cursorIndexOfValidationMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "validationmetadata");
      // The list holds at most limit entities: fewer on the last page and none once offset passes
      // the end.
      final List<ReadEntity> _result = new ArrayList<ReadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadEntity _item;
        _item = new ReadEntity();
        final Integer _tmpReadId;
        if (_cursor.isNull(_cursorIndexOfReadId)) {
          _tmpReadId = null;
        } else {
          _tmpReadId = _cursor.getInt(_cursorIndexOfReadId);
        }
        _item.setReadId(_tmpReadId);
        final int _tmpReadType;
        _tmpReadType = _cursor.getInt(_cursorIndexOfReadType);
        _item.setReadType(__readTypeConverter.intToReadType(_tmpReadType));
        final Long _tmpIndexL;
        if (_cursor.isNull(_cursorIndexOfIndexL)) {
          _tmpIndexL = null;
        } else {
          _tmpIndexL = _cursor.getLong(_cursorIndexOfIndexL);
        }
        _item.setIndexL(_tmpIndexL);
        final String _tmpEnteredValue;
        _tmpEnteredValue = _cursor.getString(_cursorIndexOfEnteredValue);
        _item.setEnteredValue(_tmpEnteredValue);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final byte[] _tmpExtended;
        _tmpExtended = _cursor.getBlob(_cursorIndexOfExtended);
        _item.setExtended(_tmpExtended);
        final String _tmpMultiregExtended;
        _tmpMultiregExtended = _cursor.getString(_cursorIndexOfMultiregExtended);
        _item.setMultiregExtended(_tmpMultiregExtended);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfReadDate);
        _item.setReadDate(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _item.setMid(_tmpMid);
        final boolean _tmpTamper;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTamper);
        _tmpTamper = _tmp_1 != 0;
        _item.setTamper(_tmpTamper);
        final boolean _tmpRelease;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRelease);
        _tmpRelease = _tmp_2 != 0;
        _item.setRelease(_tmpRelease);
        final boolean _tmpLeak;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLeak);
        _tmpLeak = _tmp_3 != 0;
        _item.setLeak(_tmpLeak);
        final boolean _tmpDetectionalarm;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDetectionalarm);
        _tmpDetectionalarm = _tmp_4 != 0;
        _item.setDetectionalarm(_tmpDetectionalarm);
        final boolean _tmpBackflow;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBackflow);
        _tmpBackflow = _tmp_5 != 0;
        _item.setBackflow(_tmpBackflow);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item.setGps(_tmpGps);
        final Float _tmpGpsAccuracy;
        if (_cursor.isNull(_cursorIndexOfGpsAccuracy)) {
          _tmpGpsAccuracy = null;
        } else {
          _tmpGpsAccuracy = _cursor.getFloat(_cursorIndexOfGpsAccuracy);
        }
        _item.setGpsAccuracy(_tmpGpsAccuracy);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final boolean _tmpUploaded;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_6 != 0;
        _item.setUploaded(_tmpUploaded);
        final boolean _tmpDeleted;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_7 != 0;
        _item.setDeleted(_tmpDeleted);
        final byte[] _tmpThirdpartydata;
        _tmpThirdpartydata = _cursor.getBlob(_cursorIndexOfThirdpartydata);
        _item.setThirdpartydata(_tmpThirdpartydata);
        final byte[] _tmpSurveyData;
        _tmpSurveyData = _cursor.getBlob(_cursorIndexOfSurveyData);
        _item.setSurveyData(_tmpSurveyData);
        final byte[] _tmpReplacementData;
        _tmpReplacementData = _cursor.getBlob(_cursorIndexOfReplacementData);
        _item.setReplacementData(_tmpReplacementData);
        final String _tmpAdhocSerial;
        _tmpAdhocSerial = _cursor.getString(_cursorIndexOfAdhocSerial);
        _item.setAdhocSerial(_tmpAdhocSerial);
        final boolean _tmpDriveby;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDriveby);
        _tmpDriveby = _tmp_8 != 0;
        _item.setDriveby(_tmpDriveby);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfGpsTime);
        _item.setGpsTime(__dateTimeConverter.stringToDateTime(_tmp_9));
        final String _tmpAmrVendorMode;
        _tmpAmrVendorMode = _cursor.getString(_cursorIndexOfAmrVendorMode);
        _item.setAmrVendorMode(_tmpAmrVendorMode);
        final Integer _tmpAmrVendorModeId;
        if (_cursor.isNull(_cursorIndexOfAmrVendorModeId)) {
          _tmpAmrVendorModeId = null;
        } else {
          _tmpAmrVendorModeId = _cursor.getInt(_cursorIndexOfAmrVendorModeId);
        }
        _item.setAmrVendorModeId(_tmpAmrVendorModeId);
        final Integer _tmpSrpid;
        if (_cursor.isNull(_cursorIndexOfSrpid)) {
          _tmpSrpid = null;
        } else {
          _tmpSrpid = _cursor.getInt(_cursorIndexOfSrpid);
        }
        _item.setSrpid(_tmpSrpid);
        final String _tmpSchedulePurposeAnswers;
        _tmpSchedulePurposeAnswers = _cursor.getString(_cursorIndexOfSchedulePurposeAnswers);
        _item.setSchedulePurposeAnswers(_tmpSchedulePurposeAnswers);
        final int[] _tmpTroubleCodes;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTroubleCodes);
        _tmpTroubleCodes = IntArrayConverter.JsonStringToIntArray(_tmp_10);
        _item.setTroubleCodes(_tmpTroubleCodes);
        final String _tmpMiu;
        _tmpMiu = _cursor.getString(_cursorIndexOfMiu);
        _item.setMiu(_tmpMiu);
        final String _tmpMeterSerial;
        _tmpMeterSerial = _cursor.getString(_cursorIndexOfMeterSerial);
        _item.setMeterSerial(_tmpMeterSerial);
        final String _tmpValidationWorkflows;
        _tmpValidationWorkflows = _cursor.getString(_cursorIndexOfValidationWorkflows);
        _item.setValidationWorkflows(_tmpValidationWorkflows);
        final String _tmpValidationMetadata;
        _tmpValidationMetadata = _cursor.getString(_cursorIndexOfValidationMetadata);
        _item.setValidationMetadata(_tmpValidationMetadata);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the readId of the non-deleted row for mid whose readtime text sorts highest, or null
  // when that mid has no such row. If two rows share the top readtime, which one is chosen is not
  // fixed.
  @Override
  public Integer getLastNonDeletedReadIdForMeter(final int mid) {
    final String _sql = "SELECT readId FROM reads WHERE deleted=0 AND mid = ? ORDER BY readtime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        // This null check covers a stored NULL readId in the one returned row. A missing row is
        // handled by the outer else branch.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getById_2 but takes a nullable id, and also returns soft-deleted rows.
  @Override
  public ReadEntity getReadById(final Integer readId) {
    final String _sql = "SELECT * FROM reads WHERE readId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null readId binds NULL, and readId = NULL matches no row, so the method then returns null.
    if (readId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, readId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReadId = CursorUtil.getColumnIndexOrThrow(_cursor, "readid");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "rtid");
      final int _cursorIndexOfIndexL = CursorUtil.getColumnIndexOrThrow(_cursor, "indexl");
      final int _cursorIndexOfEnteredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "enteredvalue");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "extended");
      final int _cursorIndexOfMultiregExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "multiregextended");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readtime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTamper = CursorUtil.getColumnIndexOrThrow(_cursor, "tamper");
      final int _cursorIndexOfRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "release");
      final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
      final int _cursorIndexOfDetectionalarm = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionalarm");
      final int _cursorIndexOfBackflow = CursorUtil.getColumnIndexOrThrow(_cursor, "backflow");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
      final int _cursorIndexOfGpsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsaccuracy");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfThirdpartydata = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdpartydata");
      final int _cursorIndexOfSurveyData = CursorUtil.getColumnIndexOrThrow(_cursor, "surveydata");
      final int _cursorIndexOfReplacementData = CursorUtil.getColumnIndexOrThrow(_cursor, "replacementdata");
      final int _cursorIndexOfAdhocSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "adhocserial");
      final int _cursorIndexOfDriveby = CursorUtil.getColumnIndexOrThrow(_cursor, "driveby");
      final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpstime");
      final int _cursorIndexOfAmrVendorMode = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormode");
      final int _cursorIndexOfAmrVendorModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormodeid");
      final int _cursorIndexOfSrpid = CursorUtil.getColumnIndexOrThrow(_cursor, "srpid");
      final int _cursorIndexOfSchedulePurposeAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulepurposeanswers");
      final int _cursorIndexOfTroubleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "troublecodes");
      final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
      final int _cursorIndexOfMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSerial");
      final int _cursorIndexOfValidationWorkflows = CursorUtil.getColumnIndexOrThrow(_cursor, "validationworkflows");
      final int _cursorIndexOfValidationMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "validationmetadata");
      final ReadEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ReadEntity();
        final Integer _tmpReadId;
        if (_cursor.isNull(_cursorIndexOfReadId)) {
          _tmpReadId = null;
        } else {
          _tmpReadId = _cursor.getInt(_cursorIndexOfReadId);
        }
        _result.setReadId(_tmpReadId);
        final int _tmpReadType;
        _tmpReadType = _cursor.getInt(_cursorIndexOfReadType);
        _result.setReadType(__readTypeConverter.intToReadType(_tmpReadType));
        final Long _tmpIndexL;
        if (_cursor.isNull(_cursorIndexOfIndexL)) {
          _tmpIndexL = null;
        } else {
          _tmpIndexL = _cursor.getLong(_cursorIndexOfIndexL);
        }
        _result.setIndexL(_tmpIndexL);
        final String _tmpEnteredValue;
        _tmpEnteredValue = _cursor.getString(_cursorIndexOfEnteredValue);
        _result.setEnteredValue(_tmpEnteredValue);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final byte[] _tmpExtended;
        _tmpExtended = _cursor.getBlob(_cursorIndexOfExtended);
        _result.setExtended(_tmpExtended);
        final String _tmpMultiregExtended;
        _tmpMultiregExtended = _cursor.getString(_cursorIndexOfMultiregExtended);
        _result.setMultiregExtended(_tmpMultiregExtended);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfReadDate);
        _result.setReadDate(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _result.setMid(_tmpMid);
        final boolean _tmpTamper;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTamper);
        _tmpTamper = _tmp_1 != 0;
        _result.setTamper(_tmpTamper);
        final boolean _tmpRelease;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRelease);
        _tmpRelease = _tmp_2 != 0;
        _result.setRelease(_tmpRelease);
        final boolean _tmpLeak;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLeak);
        _tmpLeak = _tmp_3 != 0;
        _result.setLeak(_tmpLeak);
        final boolean _tmpDetectionalarm;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDetectionalarm);
        _tmpDetectionalarm = _tmp_4 != 0;
        _result.setDetectionalarm(_tmpDetectionalarm);
        final boolean _tmpBackflow;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBackflow);
        _tmpBackflow = _tmp_5 != 0;
        _result.setBackflow(_tmpBackflow);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _result.setGps(_tmpGps);
        final Float _tmpGpsAccuracy;
        if (_cursor.isNull(_cursorIndexOfGpsAccuracy)) {
          _tmpGpsAccuracy = null;
        } else {
          _tmpGpsAccuracy = _cursor.getFloat(_cursorIndexOfGpsAccuracy);
        }
        _result.setGpsAccuracy(_tmpGpsAccuracy);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(_tmpTags);
        final boolean _tmpUploaded;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_6 != 0;
        _result.setUploaded(_tmpUploaded);
        final boolean _tmpDeleted;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_7 != 0;
        _result.setDeleted(_tmpDeleted);
        final byte[] _tmpThirdpartydata;
        _tmpThirdpartydata = _cursor.getBlob(_cursorIndexOfThirdpartydata);
        _result.setThirdpartydata(_tmpThirdpartydata);
        final byte[] _tmpSurveyData;
        _tmpSurveyData = _cursor.getBlob(_cursorIndexOfSurveyData);
        _result.setSurveyData(_tmpSurveyData);
        final byte[] _tmpReplacementData;
        _tmpReplacementData = _cursor.getBlob(_cursorIndexOfReplacementData);
        _result.setReplacementData(_tmpReplacementData);
        final String _tmpAdhocSerial;
        _tmpAdhocSerial = _cursor.getString(_cursorIndexOfAdhocSerial);
        _result.setAdhocSerial(_tmpAdhocSerial);
        final boolean _tmpDriveby;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDriveby);
        _tmpDriveby = _tmp_8 != 0;
        _result.setDriveby(_tmpDriveby);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfGpsTime);
        _result.setGpsTime(__dateTimeConverter.stringToDateTime(_tmp_9));
        final String _tmpAmrVendorMode;
        _tmpAmrVendorMode = _cursor.getString(_cursorIndexOfAmrVendorMode);
        _result.setAmrVendorMode(_tmpAmrVendorMode);
        final Integer _tmpAmrVendorModeId;
        if (_cursor.isNull(_cursorIndexOfAmrVendorModeId)) {
          _tmpAmrVendorModeId = null;
        } else {
          _tmpAmrVendorModeId = _cursor.getInt(_cursorIndexOfAmrVendorModeId);
        }
        _result.setAmrVendorModeId(_tmpAmrVendorModeId);
        final Integer _tmpSrpid;
        if (_cursor.isNull(_cursorIndexOfSrpid)) {
          _tmpSrpid = null;
        } else {
          _tmpSrpid = _cursor.getInt(_cursorIndexOfSrpid);
        }
        _result.setSrpid(_tmpSrpid);
        final String _tmpSchedulePurposeAnswers;
        _tmpSchedulePurposeAnswers = _cursor.getString(_cursorIndexOfSchedulePurposeAnswers);
        _result.setSchedulePurposeAnswers(_tmpSchedulePurposeAnswers);
        final int[] _tmpTroubleCodes;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTroubleCodes);
        _tmpTroubleCodes = IntArrayConverter.JsonStringToIntArray(_tmp_10);
        _result.setTroubleCodes(_tmpTroubleCodes);
        final String _tmpMiu;
        _tmpMiu = _cursor.getString(_cursorIndexOfMiu);
        _result.setMiu(_tmpMiu);
        final String _tmpMeterSerial;
        _tmpMeterSerial = _cursor.getString(_cursorIndexOfMeterSerial);
        _result.setMeterSerial(_tmpMeterSerial);
        final String _tmpValidationWorkflows;
        _tmpValidationWorkflows = _cursor.getString(_cursorIndexOfValidationWorkflows);
        _result.setValidationWorkflows(_tmpValidationWorkflows);
        final String _tmpValidationMetadata;
        _tmpValidationMetadata = _cursor.getString(_cursorIndexOfValidationMetadata);
        _result.setValidationMetadata(_tmpValidationMetadata);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Collects the ids of all non-deleted rows for one mid, in no promised order. A mid with no such
  // rows gives an empty list.
  @Override
  public List<Integer> getReadsIdsByMid(final int mid) {
    final String _sql = "SELECT readId FROM reads WHERE deleted=0 AND mid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL id would be added to the list as a null element rather than skipped, so callers
        // that unbox the list meet that case as null.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the uploaded flag of one row whatever its deleted state. An absent row also returns
  // false, so false alone does not show that the read exists.
  @Override
  public boolean isUploaded(final int readId) {
    final String _sql = "SELECT uploaded FROM reads WHERE readid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, readId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // Only the first row's flag is read, and any nonzero value counts as uploaded.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an open cursor of pending, non-deleted ids for one page, and the caller must close it.
  // Rows flagged uploaded between calls leave the set and later rows move to lower offsets: once
  // the first 50 of 120 are flagged, the row that was 51st becomes 1st.
  @Override
  public Cursor getNonUploadedReadIds(final int limit, final int offset) {
    // With no ORDER BY, page boundaries follow whatever scan order SQLite uses for this query.
    final String _sql = "SELECT readid from reads where uploaded = 0 and deleted = 0 limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    return __db.query(_statement);
  }

  // Returns every row for mid, soft-deleted ones included, in ascending readid order, so repeated
  // calls list rows the same way.
  @Override
  public List<ReadEntity> getReadsByMidForTests(final int mid) {
    final String _sql = "SELECT * FROM reads WHERE mid = ? ORDER BY readid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReadId = CursorUtil.getColumnIndexOrThrow(_cursor, "readid");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "rtid");
      final int _cursorIndexOfIndexL = CursorUtil.getColumnIndexOrThrow(_cursor, "indexl");
      final int _cursorIndexOfEnteredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "enteredvalue");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "extended");
      final int _cursorIndexOfMultiregExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "multiregextended");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readtime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTamper = CursorUtil.getColumnIndexOrThrow(_cursor, "tamper");
      final int _cursorIndexOfRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "release");
      final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
      final int _cursorIndexOfDetectionalarm = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionalarm");
      final int _cursorIndexOfBackflow = CursorUtil.getColumnIndexOrThrow(_cursor, "backflow");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
      final int _cursorIndexOfGpsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsaccuracy");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfThirdpartydata = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdpartydata");
      final int _cursorIndexOfSurveyData = CursorUtil.getColumnIndexOrThrow(_cursor, "surveydata");
      final int _cursorIndexOfReplacementData = CursorUtil.getColumnIndexOrThrow(_cursor, "replacementdata");
      final int _cursorIndexOfAdhocSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "adhocserial");
      final int _cursorIndexOfDriveby = CursorUtil.getColumnIndexOrThrow(_cursor, "driveby");
      final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpstime");
      final int _cursorIndexOfAmrVendorMode = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormode");
      final int _cursorIndexOfAmrVendorModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormodeid");
      final int _cursorIndexOfSrpid = CursorUtil.getColumnIndexOrThrow(_cursor, "srpid");
      final int _cursorIndexOfSchedulePurposeAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulepurposeanswers");
      final int _cursorIndexOfTroubleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "troublecodes");
      final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
      final int _cursorIndexOfMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSerial");
      final int _cursorIndexOfValidationWorkflows = CursorUtil.getColumnIndexOrThrow(_cursor, "validationworkflows");
      final int _cursorIndexOfValidationMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "validationmetadata");
      // Soft-deleted rows appear here with deleted mapped to true, which lets a caller check the
      // flag that deleteByReadIdManualRead sets.
      final List<ReadEntity> _result = new ArrayList<ReadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadEntity _item;
        _item = new ReadEntity();
        final Integer _tmpReadId;
        if (_cursor.isNull(_cursorIndexOfReadId)) {
          _tmpReadId = null;
        } else {
          _tmpReadId = _cursor.getInt(_cursorIndexOfReadId);
        }
        _item.setReadId(_tmpReadId);
        final int _tmpReadType;
        _tmpReadType = _cursor.getInt(_cursorIndexOfReadType);
        _item.setReadType(__readTypeConverter.intToReadType(_tmpReadType));
        final Long _tmpIndexL;
        if (_cursor.isNull(_cursorIndexOfIndexL)) {
          _tmpIndexL = null;
        } else {
          _tmpIndexL = _cursor.getLong(_cursorIndexOfIndexL);
        }
        _item.setIndexL(_tmpIndexL);
        final String _tmpEnteredValue;
        _tmpEnteredValue = _cursor.getString(_cursorIndexOfEnteredValue);
        _item.setEnteredValue(_tmpEnteredValue);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final byte[] _tmpExtended;
        _tmpExtended = _cursor.getBlob(_cursorIndexOfExtended);
        _item.setExtended(_tmpExtended);
        final String _tmpMultiregExtended;
        _tmpMultiregExtended = _cursor.getString(_cursorIndexOfMultiregExtended);
        _item.setMultiregExtended(_tmpMultiregExtended);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfReadDate);
        _item.setReadDate(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _item.setMid(_tmpMid);
        final boolean _tmpTamper;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTamper);
        _tmpTamper = _tmp_1 != 0;
        _item.setTamper(_tmpTamper);
        final boolean _tmpRelease;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRelease);
        _tmpRelease = _tmp_2 != 0;
        _item.setRelease(_tmpRelease);
        final boolean _tmpLeak;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLeak);
        _tmpLeak = _tmp_3 != 0;
        _item.setLeak(_tmpLeak);
        final boolean _tmpDetectionalarm;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDetectionalarm);
        _tmpDetectionalarm = _tmp_4 != 0;
        _item.setDetectionalarm(_tmpDetectionalarm);
        final boolean _tmpBackflow;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBackflow);
        _tmpBackflow = _tmp_5 != 0;
        _item.setBackflow(_tmpBackflow);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item.setGps(_tmpGps);
        final Float _tmpGpsAccuracy;
        if (_cursor.isNull(_cursorIndexOfGpsAccuracy)) {
          _tmpGpsAccuracy = null;
        } else {
          _tmpGpsAccuracy = _cursor.getFloat(_cursorIndexOfGpsAccuracy);
        }
        _item.setGpsAccuracy(_tmpGpsAccuracy);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final boolean _tmpUploaded;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_6 != 0;
        _item.setUploaded(_tmpUploaded);
        final boolean _tmpDeleted;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_7 != 0;
        _item.setDeleted(_tmpDeleted);
        final byte[] _tmpThirdpartydata;
        _tmpThirdpartydata = _cursor.getBlob(_cursorIndexOfThirdpartydata);
        _item.setThirdpartydata(_tmpThirdpartydata);
        final byte[] _tmpSurveyData;
        _tmpSurveyData = _cursor.getBlob(_cursorIndexOfSurveyData);
        _item.setSurveyData(_tmpSurveyData);
        final byte[] _tmpReplacementData;
        _tmpReplacementData = _cursor.getBlob(_cursorIndexOfReplacementData);
        _item.setReplacementData(_tmpReplacementData);
        final String _tmpAdhocSerial;
        _tmpAdhocSerial = _cursor.getString(_cursorIndexOfAdhocSerial);
        _item.setAdhocSerial(_tmpAdhocSerial);
        final boolean _tmpDriveby;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDriveby);
        _tmpDriveby = _tmp_8 != 0;
        _item.setDriveby(_tmpDriveby);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfGpsTime);
        _item.setGpsTime(__dateTimeConverter.stringToDateTime(_tmp_9));
        final String _tmpAmrVendorMode;
        _tmpAmrVendorMode = _cursor.getString(_cursorIndexOfAmrVendorMode);
        _item.setAmrVendorMode(_tmpAmrVendorMode);
        final Integer _tmpAmrVendorModeId;
        if (_cursor.isNull(_cursorIndexOfAmrVendorModeId)) {
          _tmpAmrVendorModeId = null;
        } else {
          _tmpAmrVendorModeId = _cursor.getInt(_cursorIndexOfAmrVendorModeId);
        }
        _item.setAmrVendorModeId(_tmpAmrVendorModeId);
        final Integer _tmpSrpid;
        if (_cursor.isNull(_cursorIndexOfSrpid)) {
          _tmpSrpid = null;
        } else {
          _tmpSrpid = _cursor.getInt(_cursorIndexOfSrpid);
        }
        _item.setSrpid(_tmpSrpid);
        final String _tmpSchedulePurposeAnswers;
        _tmpSchedulePurposeAnswers = _cursor.getString(_cursorIndexOfSchedulePurposeAnswers);
        _item.setSchedulePurposeAnswers(_tmpSchedulePurposeAnswers);
        final int[] _tmpTroubleCodes;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTroubleCodes);
        _tmpTroubleCodes = IntArrayConverter.JsonStringToIntArray(_tmp_10);
        _item.setTroubleCodes(_tmpTroubleCodes);
        final String _tmpMiu;
        _tmpMiu = _cursor.getString(_cursorIndexOfMiu);
        _item.setMiu(_tmpMiu);
        final String _tmpMeterSerial;
        _tmpMeterSerial = _cursor.getString(_cursorIndexOfMeterSerial);
        _item.setMeterSerial(_tmpMeterSerial);
        final String _tmpValidationWorkflows;
        _tmpValidationWorkflows = _cursor.getString(_cursorIndexOfValidationWorkflows);
        _item.setValidationWorkflows(_tmpValidationWorkflows);
        final String _tmpValidationMetadata;
        _tmpValidationMetadata = _cursor.getString(_cursorIndexOfValidationMetadata);
        _item.setValidationMetadata(_tmpValidationMetadata);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReadEntity> getReadsBySerialForTests(final String serial) {
    // The subquery turns the serial into a mid from the meters table. If several meters share the
    // serial, SQLite uses the first row it finds. If none matches, the comparison is with NULL and
    // the list is empty.
    final String _sql = "SELECT * FROM reads WHERE mid = (SELECT mid from meters where serial =?) ORDER BY readid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serial binds NULL, and serial = NULL matches nothing, so the result is an empty list.
    if (serial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serial);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReadId = CursorUtil.getColumnIndexOrThrow(_cursor, "readid");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "rtid");
      final int _cursorIndexOfIndexL = CursorUtil.getColumnIndexOrThrow(_cursor, "indexl");
      final int _cursorIndexOfEnteredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "enteredvalue");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "extended");
      final int _cursorIndexOfMultiregExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "multiregextended");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readtime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTamper = CursorUtil.getColumnIndexOrThrow(_cursor, "tamper");
      final int _cursorIndexOfRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "release");
      final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
      final int _cursorIndexOfDetectionalarm = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionalarm");
      final int _cursorIndexOfBackflow = CursorUtil.getColumnIndexOrThrow(_cursor, "backflow");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
      final int _cursorIndexOfGpsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsaccuracy");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfThirdpartydata = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdpartydata");
      final int _cursorIndexOfSurveyData = CursorUtil.getColumnIndexOrThrow(_cursor, "surveydata");
      final int _cursorIndexOfReplacementData = CursorUtil.getColumnIndexOrThrow(_cursor, "replacementdata");
      final int _cursorIndexOfAdhocSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "adhocserial");
      final int _cursorIndexOfDriveby = CursorUtil.getColumnIndexOrThrow(_cursor, "driveby");
      final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpstime");
      final int _cursorIndexOfAmrVendorMode = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormode");
      final int _cursorIndexOfAmrVendorModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormodeid");
      final int _cursorIndexOfSrpid = CursorUtil.getColumnIndexOrThrow(_cursor, "srpid");
      final int _cursorIndexOfSchedulePurposeAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulepurposeanswers");
      final int _cursorIndexOfTroubleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "troublecodes");
      final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
      final int _cursorIndexOfMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSerial");
      final int _cursorIndexOfValidationWorkflows = CursorUtil.getColumnIndexOrThrow(_cursor, "validationworkflows");
      final int _cursorIndexOfValidationMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "validationmetadata");
      final List<ReadEntity> _result = new ArrayList<ReadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadEntity _item;
        _item = new ReadEntity();
        final Integer _tmpReadId;
        if (_cursor.isNull(_cursorIndexOfReadId)) {
          _tmpReadId = null;
        } else {
          _tmpReadId = _cursor.getInt(_cursorIndexOfReadId);
        }
        _item.setReadId(_tmpReadId);
        final int _tmpReadType;
        _tmpReadType = _cursor.getInt(_cursorIndexOfReadType);
        _item.setReadType(__readTypeConverter.intToReadType(_tmpReadType));
        final Long _tmpIndexL;
        if (_cursor.isNull(_cursorIndexOfIndexL)) {
          _tmpIndexL = null;
        } else {
          _tmpIndexL = _cursor.getLong(_cursorIndexOfIndexL);
        }
        _item.setIndexL(_tmpIndexL);
        final String _tmpEnteredValue;
        _tmpEnteredValue = _cursor.getString(_cursorIndexOfEnteredValue);
        _item.setEnteredValue(_tmpEnteredValue);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final byte[] _tmpExtended;
        _tmpExtended = _cursor.getBlob(_cursorIndexOfExtended);
        _item.setExtended(_tmpExtended);
        final String _tmpMultiregExtended;
        _tmpMultiregExtended = _cursor.getString(_cursorIndexOfMultiregExtended);
        _item.setMultiregExtended(_tmpMultiregExtended);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfReadDate);
        _item.setReadDate(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _item.setMid(_tmpMid);
        final boolean _tmpTamper;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTamper);
        _tmpTamper = _tmp_1 != 0;
        _item.setTamper(_tmpTamper);
        final boolean _tmpRelease;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRelease);
        _tmpRelease = _tmp_2 != 0;
        _item.setRelease(_tmpRelease);
        final boolean _tmpLeak;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLeak);
        _tmpLeak = _tmp_3 != 0;
        _item.setLeak(_tmpLeak);
        final boolean _tmpDetectionalarm;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDetectionalarm);
        _tmpDetectionalarm = _tmp_4 != 0;
        _item.setDetectionalarm(_tmpDetectionalarm);
        final boolean _tmpBackflow;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBackflow);
        _tmpBackflow = _tmp_5 != 0;
        _item.setBackflow(_tmpBackflow);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item.setGps(_tmpGps);
        final Float _tmpGpsAccuracy;
        if (_cursor.isNull(_cursorIndexOfGpsAccuracy)) {
          _tmpGpsAccuracy = null;
        } else {
          _tmpGpsAccuracy = _cursor.getFloat(_cursorIndexOfGpsAccuracy);
        }
        _item.setGpsAccuracy(_tmpGpsAccuracy);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final boolean _tmpUploaded;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_6 != 0;
        _item.setUploaded(_tmpUploaded);
        final boolean _tmpDeleted;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_7 != 0;
        _item.setDeleted(_tmpDeleted);
        final byte[] _tmpThirdpartydata;
        _tmpThirdpartydata = _cursor.getBlob(_cursorIndexOfThirdpartydata);
        _item.setThirdpartydata(_tmpThirdpartydata);
        final byte[] _tmpSurveyData;
        _tmpSurveyData = _cursor.getBlob(_cursorIndexOfSurveyData);
        _item.setSurveyData(_tmpSurveyData);
        final byte[] _tmpReplacementData;
        _tmpReplacementData = _cursor.getBlob(_cursorIndexOfReplacementData);
        _item.setReplacementData(_tmpReplacementData);
        final String _tmpAdhocSerial;
        _tmpAdhocSerial = _cursor.getString(_cursorIndexOfAdhocSerial);
        _item.setAdhocSerial(_tmpAdhocSerial);
        final boolean _tmpDriveby;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDriveby);
        _tmpDriveby = _tmp_8 != 0;
        _item.setDriveby(_tmpDriveby);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfGpsTime);
        _item.setGpsTime(__dateTimeConverter.stringToDateTime(_tmp_9));
        final String _tmpAmrVendorMode;
        _tmpAmrVendorMode = _cursor.getString(_cursorIndexOfAmrVendorMode);
        _item.setAmrVendorMode(_tmpAmrVendorMode);
        final Integer _tmpAmrVendorModeId;
        if (_cursor.isNull(_cursorIndexOfAmrVendorModeId)) {
          _tmpAmrVendorModeId = null;
        } else {
          _tmpAmrVendorModeId = _cursor.getInt(_cursorIndexOfAmrVendorModeId);
        }
        _item.setAmrVendorModeId(_tmpAmrVendorModeId);
        final Integer _tmpSrpid;
        if (_cursor.isNull(_cursorIndexOfSrpid)) {
          _tmpSrpid = null;
        } else {
          _tmpSrpid = _cursor.getInt(_cursorIndexOfSrpid);
        }
        _item.setSrpid(_tmpSrpid);
        final String _tmpSchedulePurposeAnswers;
        _tmpSchedulePurposeAnswers = _cursor.getString(_cursorIndexOfSchedulePurposeAnswers);
        _item.setSchedulePurposeAnswers(_tmpSchedulePurposeAnswers);
        final int[] _tmpTroubleCodes;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTroubleCodes);
        _tmpTroubleCodes = IntArrayConverter.JsonStringToIntArray(_tmp_10);
        _item.setTroubleCodes(_tmpTroubleCodes);
        final String _tmpMiu;
        _tmpMiu = _cursor.getString(_cursorIndexOfMiu);
        _item.setMiu(_tmpMiu);
        final String _tmpMeterSerial;
        _tmpMeterSerial = _cursor.getString(_cursorIndexOfMeterSerial);
        _item.setMeterSerial(_tmpMeterSerial);
        final String _tmpValidationWorkflows;
        _tmpValidationWorkflows = _cursor.getString(_cursorIndexOfValidationWorkflows);
        _item.setValidationWorkflows(_tmpValidationWorkflows);
        final String _tmpValidationMetadata;
        _tmpValidationMetadata = _cursor.getString(_cursorIndexOfValidationMetadata);
        _item.setValidationMetadata(_tmpValidationMetadata);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Full-row counterpart of getLastNonDeletedReadIdForMeter: same mid and deleted filter, same
  // readtime text ordering, returning the mapped entity or null.
  @Override
  public ReadEntity getMostRecentReadForMid(final int meterId) {
    final String _sql = "SELECT * FROM reads WHERE mid =? AND deleted=0 order by readtime desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, meterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReadId = CursorUtil.getColumnIndexOrThrow(_cursor, "readid");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "rtid");
      final int _cursorIndexOfIndexL = CursorUtil.getColumnIndexOrThrow(_cursor, "indexl");
      final int _cursorIndexOfEnteredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "enteredvalue");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "extended");
      final int _cursorIndexOfMultiregExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "multiregextended");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readtime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTamper = CursorUtil.getColumnIndexOrThrow(_cursor, "tamper");
      final int _cursorIndexOfRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "release");
      final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
      final int _cursorIndexOfDetectionalarm = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionalarm");
      final int _cursorIndexOfBackflow = CursorUtil.getColumnIndexOrThrow(_cursor, "backflow");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
      final int _cursorIndexOfGpsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsaccuracy");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfThirdpartydata = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdpartydata");
      final int _cursorIndexOfSurveyData = CursorUtil.getColumnIndexOrThrow(_cursor, "surveydata");
      final int _cursorIndexOfReplacementData = CursorUtil.getColumnIndexOrThrow(_cursor, "replacementdata");
      final int _cursorIndexOfAdhocSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "adhocserial");
      final int _cursorIndexOfDriveby = CursorUtil.getColumnIndexOrThrow(_cursor, "driveby");
      final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpstime");
      final int _cursorIndexOfAmrVendorMode = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormode");
      final int _cursorIndexOfAmrVendorModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormodeid");
      final int _cursorIndexOfSrpid = CursorUtil.getColumnIndexOrThrow(_cursor, "srpid");
      final int _cursorIndexOfSchedulePurposeAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulepurposeanswers");
      final int _cursorIndexOfTroubleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "troublecodes");
      final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
      final int _cursorIndexOfMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSerial");
      final int _cursorIndexOfValidationWorkflows = CursorUtil.getColumnIndexOrThrow(_cursor, "validationworkflows");
      final int _cursorIndexOfValidationMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "validationmetadata");
      final ReadEntity _result;
      // LIMIT 1 allows at most one row. An empty result returns null, so callers must handle a mid
      // whose reads are all deleted or that has no reads at all.
      if(_cursor.moveToFirst()) {
        _result = new ReadEntity();
        final Integer _tmpReadId;
        if (_cursor.isNull(_cursorIndexOfReadId)) {
          _tmpReadId = null;
        } else {
          _tmpReadId = _cursor.getInt(_cursorIndexOfReadId);
        }
        _result.setReadId(_tmpReadId);
        final int _tmpReadType;
        _tmpReadType = _cursor.getInt(_cursorIndexOfReadType);
        _result.setReadType(__readTypeConverter.intToReadType(_tmpReadType));
        final Long _tmpIndexL;
        if (_cursor.isNull(_cursorIndexOfIndexL)) {
          _tmpIndexL = null;
        } else {
          _tmpIndexL = _cursor.getLong(_cursorIndexOfIndexL);
        }
        _result.setIndexL(_tmpIndexL);
        final String _tmpEnteredValue;
        _tmpEnteredValue = _cursor.getString(_cursorIndexOfEnteredValue);
        _result.setEnteredValue(_tmpEnteredValue);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final byte[] _tmpExtended;
        _tmpExtended = _cursor.getBlob(_cursorIndexOfExtended);
        _result.setExtended(_tmpExtended);
        final String _tmpMultiregExtended;
        _tmpMultiregExtended = _cursor.getString(_cursorIndexOfMultiregExtended);
        _result.setMultiregExtended(_tmpMultiregExtended);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfReadDate);
        _result.setReadDate(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _result.setMid(_tmpMid);
        final boolean _tmpTamper;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTamper);
        _tmpTamper = _tmp_1 != 0;
        _result.setTamper(_tmpTamper);
        final boolean _tmpRelease;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRelease);
        _tmpRelease = _tmp_2 != 0;
        _result.setRelease(_tmpRelease);
        final boolean _tmpLeak;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLeak);
        _tmpLeak = _tmp_3 != 0;
        _result.setLeak(_tmpLeak);
        final boolean _tmpDetectionalarm;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDetectionalarm);
        _tmpDetectionalarm = _tmp_4 != 0;
        _result.setDetectionalarm(_tmpDetectionalarm);
        final boolean _tmpBackflow;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBackflow);
        _tmpBackflow = _tmp_5 != 0;
        _result.setBackflow(_tmpBackflow);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _result.setGps(_tmpGps);
        final Float _tmpGpsAccuracy;
        if (_cursor.isNull(_cursorIndexOfGpsAccuracy)) {
          _tmpGpsAccuracy = null;
        } else {
          _tmpGpsAccuracy = _cursor.getFloat(_cursorIndexOfGpsAccuracy);
        }
        _result.setGpsAccuracy(_tmpGpsAccuracy);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(_tmpTags);
        final boolean _tmpUploaded;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_6 != 0;
        _result.setUploaded(_tmpUploaded);
        final boolean _tmpDeleted;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_7 != 0;
        _result.setDeleted(_tmpDeleted);
        final byte[] _tmpThirdpartydata;
        _tmpThirdpartydata = _cursor.getBlob(_cursorIndexOfThirdpartydata);
        _result.setThirdpartydata(_tmpThirdpartydata);
        final byte[] _tmpSurveyData;
        _tmpSurveyData = _cursor.getBlob(_cursorIndexOfSurveyData);
        _result.setSurveyData(_tmpSurveyData);
        final byte[] _tmpReplacementData;
        _tmpReplacementData = _cursor.getBlob(_cursorIndexOfReplacementData);
        _result.setReplacementData(_tmpReplacementData);
        final String _tmpAdhocSerial;
        _tmpAdhocSerial = _cursor.getString(_cursorIndexOfAdhocSerial);
        _result.setAdhocSerial(_tmpAdhocSerial);
        final boolean _tmpDriveby;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDriveby);
        _tmpDriveby = _tmp_8 != 0;
        _result.setDriveby(_tmpDriveby);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfGpsTime);
        _result.setGpsTime(__dateTimeConverter.stringToDateTime(_tmp_9));
        final String _tmpAmrVendorMode;
        _tmpAmrVendorMode = _cursor.getString(_cursorIndexOfAmrVendorMode);
        _result.setAmrVendorMode(_tmpAmrVendorMode);
        final Integer _tmpAmrVendorModeId;
        if (_cursor.isNull(_cursorIndexOfAmrVendorModeId)) {
          _tmpAmrVendorModeId = null;
        } else {
          _tmpAmrVendorModeId = _cursor.getInt(_cursorIndexOfAmrVendorModeId);
        }
        _result.setAmrVendorModeId(_tmpAmrVendorModeId);
        final Integer _tmpSrpid;
        if (_cursor.isNull(_cursorIndexOfSrpid)) {
          _tmpSrpid = null;
        } else {
          _tmpSrpid = _cursor.getInt(_cursorIndexOfSrpid);
        }
        _result.setSrpid(_tmpSrpid);
        final String _tmpSchedulePurposeAnswers;
        _tmpSchedulePurposeAnswers = _cursor.getString(_cursorIndexOfSchedulePurposeAnswers);
        _result.setSchedulePurposeAnswers(_tmpSchedulePurposeAnswers);
        final int[] _tmpTroubleCodes;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTroubleCodes);
        _tmpTroubleCodes = IntArrayConverter.JsonStringToIntArray(_tmp_10);
        _result.setTroubleCodes(_tmpTroubleCodes);
        final String _tmpMiu;
        _tmpMiu = _cursor.getString(_cursorIndexOfMiu);
        _result.setMiu(_tmpMiu);
        final String _tmpMeterSerial;
        _tmpMeterSerial = _cursor.getString(_cursorIndexOfMeterSerial);
        _result.setMeterSerial(_tmpMeterSerial);
        final String _tmpValidationWorkflows;
        _tmpValidationWorkflows = _cursor.getString(_cursorIndexOfValidationWorkflows);
        _result.setValidationWorkflows(_tmpValidationWorkflows);
        final String _tmpValidationMetadata;
        _tmpValidationMetadata = _cursor.getString(_cursorIndexOfValidationMetadata);
        _result.setValidationMetadata(_tmpValidationMetadata);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an open cursor over every pending, non-deleted id at once, and the caller closes it.
  // With no writes in between, its row count equals getUnuploadedCount.
  @Override
  public Cursor getUnuploadedIds() {
    final String _sql = "SELECT readId FROM reads WHERE reads.uploaded=0 AND reads.deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  // Counts rows that are neither uploaded nor deleted, the same filter getUnuploadedIds applies.
  @Override
  public int getUnuploadedCount() {
    final String _sql = "SELECT COUNT(*) FROM reads WHERE reads.uploaded=0 AND reads.deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  // Counts the distinct mids among pending, non-deleted rows. COUNT(DISTINCT) skips NULL, so
  // pending rows with mids 4, 4, 9 and one NULL give 2.
  @Override
  public int distinctUnuploadedMeterCount() {
    final String _sql = "SELECT COUNT(DISTINCT mid) FROM reads WHERE reads.uploaded=0 AND reads.deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  // Returns an open cursor of the given mids that have at least one uploaded row, each listed
  // once, smallest first, capped by limit. Soft-deleted rows still count as uploaded here. The
  // caller closes the cursor.
  @Override
  public Cursor getDistinctMidsUploadedSortedAsc(final int[] mids, final int limit) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT ");
    _stringBuilder.append("mid");
    _stringBuilder.append(" FROM ");
    _stringBuilder.append("reads");
    _stringBuilder.append(" WHERE uploaded = 1 AND ");
    _stringBuilder.append("mid");
    _stringBuilder.append(" IN (");
    // The SQL grows by one placeholder per array element, so mids must not be null and its length
    // shapes the statement. SQLite caps the number of bound parameters, so a very large array
    // makes the statement fail to compile.
    final int _inputSize = mids.length;
    // appendPlaceholders writes n question marks separated by commas. For mids {3, 9} the SQL
    // becomes SELECT DISTINCT mid FROM reads WHERE uploaded = 1 AND mid IN (?,?) ORDER BY mid ASC
    // LIMIT ?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ORDER BY ");
    _stringBuilder.append("mid");
    _stringBuilder.append(" ASC");
    _stringBuilder.append(" LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One argument beyond the mids, for the LIMIT placeholder that always comes last. With {3, 9}
    // and limit 5, positions 1 and 2 take 3 and 9 and position 3 takes 5.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds mids in array order to positions 1 to n. A mid repeated in the array is bound twice
    // but still matches each row only once.
    for (int _item : mids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The index is set explicitly to the slot after the last mid, so limit lands on the final
    // placeholder however the loop ended.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    return __db.query(_statement);
  }

  // Loads all non-deleted rows whose mid is in the array, ordered by mid only. Rows sharing a mid
  // come in no promised order, and a mid listed twice in the array does not duplicate rows.
  @Override
  public List<ReadEntity> getNonDeletedReadsWithAndSortedByMids(final int[] mids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM ");
    _stringBuilder.append("reads");
    _stringBuilder.append(" WHERE deleted = 0 AND ");
    _stringBuilder.append("mid");
    _stringBuilder.append(" IN (");
    final int _inputSize = mids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ORDER BY ");
    _stringBuilder.append("mid");
    final String _sql = _stringBuilder.toString();
    // There are no fixed arguments, so the count is just the array length. An empty array gives IN
    // () with nothing bound, which SQLite accepts as matching no row.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : mids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReadId = CursorUtil.getColumnIndexOrThrow(_cursor, "readid");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "rtid");
      final int _cursorIndexOfIndexL = CursorUtil.getColumnIndexOrThrow(_cursor, "indexl");
      final int _cursorIndexOfEnteredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "enteredvalue");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "extended");
      final int _cursorIndexOfMultiregExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "multiregextended");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readtime");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTamper = CursorUtil.getColumnIndexOrThrow(_cursor, "tamper");
      final int _cursorIndexOfRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "release");
      final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
      final int _cursorIndexOfDetectionalarm = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionalarm");
      final int _cursorIndexOfBackflow = CursorUtil.getColumnIndexOrThrow(_cursor, "backflow");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
      final int _cursorIndexOfGpsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsaccuracy");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfThirdpartydata = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdpartydata");
      final int _cursorIndexOfSurveyData = CursorUtil.getColumnIndexOrThrow(_cursor, "surveydata");
      final int _cursorIndexOfReplacementData = CursorUtil.getColumnIndexOrThrow(_cursor, "replacementdata");
      final int _cursorIndexOfAdhocSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "adhocserial");
      final int _cursorIndexOfDriveby = CursorUtil.getColumnIndexOrThrow(_cursor, "driveby");
      final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpstime");
      final int _cursorIndexOfAmrVendorMode = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormode");
      final int _cursorIndexOfAmrVendorModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "amrvendormodeid");
      final int _cursorIndexOfSrpid = CursorUtil.getColumnIndexOrThrow(_cursor, "srpid");
      final int _cursorIndexOfSchedulePurposeAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulepurposeanswers");
      final int _cursorIndexOfTroubleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "troublecodes");
      final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
      final int _cursorIndexOfMeterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSerial");
      final int _cursorIndexOfValidationWorkflows = CursorUtil.getColumnIndexOrThrow(_cursor, "validationworkflows");
      final int _cursorIndexOfValidationMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "validationmetadata");
      final List<ReadEntity> _result = new ArrayList<ReadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadEntity _item_1;
        _item_1 = new ReadEntity();
        final Integer _tmpReadId;
        if (_cursor.isNull(_cursorIndexOfReadId)) {
          _tmpReadId = null;
        } else {
          _tmpReadId = _cursor.getInt(_cursorIndexOfReadId);
        }
        _item_1.setReadId(_tmpReadId);
        final int _tmpReadType;
        _tmpReadType = _cursor.getInt(_cursorIndexOfReadType);
        _item_1.setReadType(__readTypeConverter.intToReadType(_tmpReadType));
        final Long _tmpIndexL;
        if (_cursor.isNull(_cursorIndexOfIndexL)) {
          _tmpIndexL = null;
        } else {
          _tmpIndexL = _cursor.getLong(_cursorIndexOfIndexL);
        }
        _item_1.setIndexL(_tmpIndexL);
        final String _tmpEnteredValue;
        _tmpEnteredValue = _cursor.getString(_cursorIndexOfEnteredValue);
        _item_1.setEnteredValue(_tmpEnteredValue);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item_1.setComment(_tmpComment);
        final byte[] _tmpExtended;
        _tmpExtended = _cursor.getBlob(_cursorIndexOfExtended);
        _item_1.setExtended(_tmpExtended);
        final String _tmpMultiregExtended;
        _tmpMultiregExtended = _cursor.getString(_cursorIndexOfMultiregExtended);
        _item_1.setMultiregExtended(_tmpMultiregExtended);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfReadDate);
        _item_1.setReadDate(__dateTimeConverter.stringToDateTime(_tmp));
        final Integer _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        }
        _item_1.setMid(_tmpMid);
        final boolean _tmpTamper;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTamper);
        _tmpTamper = _tmp_1 != 0;
        _item_1.setTamper(_tmpTamper);
        final boolean _tmpRelease;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRelease);
        _tmpRelease = _tmp_2 != 0;
        _item_1.setRelease(_tmpRelease);
        final boolean _tmpLeak;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLeak);
        _tmpLeak = _tmp_3 != 0;
        _item_1.setLeak(_tmpLeak);
        final boolean _tmpDetectionalarm;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDetectionalarm);
        _tmpDetectionalarm = _tmp_4 != 0;
        _item_1.setDetectionalarm(_tmpDetectionalarm);
        final boolean _tmpBackflow;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBackflow);
        _tmpBackflow = _tmp_5 != 0;
        _item_1.setBackflow(_tmpBackflow);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item_1.setGps(_tmpGps);
        final Float _tmpGpsAccuracy;
        if (_cursor.isNull(_cursorIndexOfGpsAccuracy)) {
          _tmpGpsAccuracy = null;
        } else {
          _tmpGpsAccuracy = _cursor.getFloat(_cursorIndexOfGpsAccuracy);
        }
        _item_1.setGpsAccuracy(_tmpGpsAccuracy);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item_1.setTags(_tmpTags);
        final boolean _tmpUploaded;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_6 != 0;
        _item_1.setUploaded(_tmpUploaded);
        final boolean _tmpDeleted;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_7 != 0;
        _item_1.setDeleted(_tmpDeleted);
        final byte[] _tmpThirdpartydata;
        _tmpThirdpartydata = _cursor.getBlob(_cursorIndexOfThirdpartydata);
        _item_1.setThirdpartydata(_tmpThirdpartydata);
        final byte[] _tmpSurveyData;
        _tmpSurveyData = _cursor.getBlob(_cursorIndexOfSurveyData);
        _item_1.setSurveyData(_tmpSurveyData);
        final byte[] _tmpReplacementData;
        _tmpReplacementData = _cursor.getBlob(_cursorIndexOfReplacementData);
        _item_1.setReplacementData(_tmpReplacementData);
        final String _tmpAdhocSerial;
        _tmpAdhocSerial = _cursor.getString(_cursorIndexOfAdhocSerial);
        _item_1.setAdhocSerial(_tmpAdhocSerial);
        final boolean _tmpDriveby;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDriveby);
        _tmpDriveby = _tmp_8 != 0;
        _item_1.setDriveby(_tmpDriveby);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfGpsTime);
        _item_1.setGpsTime(__dateTimeConverter.stringToDateTime(_tmp_9));
        final String _tmpAmrVendorMode;
        _tmpAmrVendorMode = _cursor.getString(_cursorIndexOfAmrVendorMode);
        _item_1.setAmrVendorMode(_tmpAmrVendorMode);
        final Integer _tmpAmrVendorModeId;
        if (_cursor.isNull(_cursorIndexOfAmrVendorModeId)) {
          _tmpAmrVendorModeId = null;
        } else {
          _tmpAmrVendorModeId = _cursor.getInt(_cursorIndexOfAmrVendorModeId);
        }
        _item_1.setAmrVendorModeId(_tmpAmrVendorModeId);
        final Integer _tmpSrpid;
        if (_cursor.isNull(_cursorIndexOfSrpid)) {
          _tmpSrpid = null;
        } else {
          _tmpSrpid = _cursor.getInt(_cursorIndexOfSrpid);
        }
        _item_1.setSrpid(_tmpSrpid);
        final String _tmpSchedulePurposeAnswers;
        _tmpSchedulePurposeAnswers = _cursor.getString(_cursorIndexOfSchedulePurposeAnswers);
        _item_1.setSchedulePurposeAnswers(_tmpSchedulePurposeAnswers);
        final int[] _tmpTroubleCodes;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTroubleCodes);
        _tmpTroubleCodes = IntArrayConverter.JsonStringToIntArray(_tmp_10);
        _item_1.setTroubleCodes(_tmpTroubleCodes);
        final String _tmpMiu;
        _tmpMiu = _cursor.getString(_cursorIndexOfMiu);
        _item_1.setMiu(_tmpMiu);
        final String _tmpMeterSerial;
        _tmpMeterSerial = _cursor.getString(_cursorIndexOfMeterSerial);
        _item_1.setMeterSerial(_tmpMeterSerial);
        final String _tmpValidationWorkflows;
        _tmpValidationWorkflows = _cursor.getString(_cursorIndexOfValidationWorkflows);
        _item_1.setValidationWorkflows(_tmpValidationWorkflows);
        final String _tmpValidationMetadata;
        _tmpValidationMetadata = _cursor.getString(_cursorIndexOfValidationMetadata);
        _item_1.setValidationMetadata(_tmpValidationMetadata);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts pending, non-deleted rows of one mid. A mid with no rows gives 0, because COUNT(*)
  // still returns one row.
  @Override
  public int getUnuploadedReadCountForMid(final int mid) {
    final String _sql = "SELECT COUNT(*) FROM reads WHERE mid = ? AND uploaded=0 AND deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The fallback to 0 guards an empty cursor, which this aggregate query does not produce.
      if(_cursor.moveToFirst()) {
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

  // Marks every listed id uploaded in one statement and one transaction, whatever its previous
  // flag or deleted state. Ids with no row are ignored. The placeholder count depends on
  // ids.length, so the statement is compiled on each call instead of coming from a cached
  // SharedSQLiteStatement.
  @Override
  public void setAllAsUploaded(final int[] ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE reads set uploaded = 1 where readid in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // compileStatement runs before the transaction opens, and the values are bound to this
    // per-call statement, so concurrent calls never share bound values.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (int _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Only the execute step runs inside the transaction. If it throws, no listed row is marked,
    // since the single statement's change is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
