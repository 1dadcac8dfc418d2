/*
 * Stores and loads scheduled route purpose records in the scheduledroutepurposes SQLite table
 * through Room. The constructor builds one insertion adapter over the given database, and every
 * method runs against that same database. When writing, the adapter turns each entity into 18
 * column values: booleans become 1 or 0, int arrays become JSON strings through IntArrayConverter,
 * and the provisioning mode and tags pass through the two converter fields. The read methods look
 * up column positions by name and undo the same conversions. getAllIds is the only method that
 * returns a live cursor instead of entities.
 */
package com.norvezo.reader.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvezo.reader.dbconverters.FastTagsConverter;
import com.norvezo.reader.dbconverters.IntArrayConverter;
import com.norvezo.reader.dbconverters.ProvisionningModeConverter;

import java.util.ArrayList;
import java.util.List;

public final class ScheduledRoutePurposeQueries_Impl implements ScheduledRoutePurposeQueries {
  /**
   * Database handle passed in by the caller; all queries and transactions run on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertOrReplace call, so the INSERT text and
   * its binding logic exist in one place only.
   */
  private final EntityInsertionAdapter<ScheduledRoutePurposeEntity> __insertionAdapterOfScheduledRoutePurposeEntity;

  /**
   * One converter instance per query object, shared by bind and both readers so provisioning modes
   * map to the same ints in both directions.
   */
  private final ProvisionningModeConverter __provisionningModeConverter = new ProvisionningModeConverter();

  /**
   * Shared by bind and both readers; the string written by tagsToString must be one that
   * stringToTags can parse back.
   */
  private final FastTagsConverter __fastTagsConverter = new FastTagsConverter();

  public ScheduledRoutePurposeQueries_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter: createQuery supplies the SQL and bind fills its placeholders for one
    // entity at a time.
    this.__insertionAdapterOfScheduledRoutePurposeEntity = new EntityInsertionAdapter<ScheduledRoutePurposeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing row on a unique or primary key
        // constraint deletes the old row and inserts this one, instead of failing. The column
        // order here fixes placeholder positions 1 to 18, and bind must use exactly those
        // positions.
        return "INSERT OR REPLACE INTO `scheduledroutepurposes` (`srpid`,`name`,`description`,`instruction`,`isRequirePhoto`,`isRequireComment`,`cpid`,`cpids`,`isAllowNonPurposeComments`,`isAllowOtherPurposeComments`,`isExcludeReadingFromDriveBy`,`rdcsid`,`provisionningId`,`provisionningName`,`provisionningMode`,`provisionningConfigProfiles`,`configurationPurpose`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduledRoutePurposeEntity value) {
        // srpid, cpid, rdcsid and provisionningId are bound with bindLong and no null check,
        // unlike the string columns.
        stmt.bindLong(1, value.getSrpid());
        // Each nullable string is bound as SQL NULL when absent, because Android's bindString
        // rejects a null value with an exception.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getInstruction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInstruction());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, so a stored
        // 2 would also read back as true.
        _tmp = value.isRequirePhoto() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRequireComment() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getCpid());
        // The cpids array is written as a JSON string. If the converter returns null, the column
        // gets SQL NULL instead of a string.
        final String _tmp_2 = IntArrayConverter.IntArrayToJsonString(value.getCpids());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isAllowNonPurposeComments() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAllowOtherPurposeComments() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isExcludeReadingFromDriveBy() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        stmt.bindLong(12, value.getRdcsid());
        stmt.bindLong(13, value.getProvisionningId());
        if (value.getProvisionningName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProvisionningName());
        }
        // The mode is bound with no null check, so the stored value is whatever int the converter
        // returns for this entity's mode.
        stmt.bindLong(15, __provisionningModeConverter.provisionningModeToInt(value.getProvisionningMode()));
        // Uses the same JSON encoding as cpids, so both array columns decode through
        // IntArrayConverter.JsonStringToIntArray on read.
        final String _tmp_6 = IntArrayConverter.IntArrayToJsonString(value.getProvisionningConfigProfiles());
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_6);
        }
        final int _tmp_7;
        // configurationPurpose is stored as 1 or 0 like the other flags, even though its getter
        // has a get prefix.
        _tmp_7 = value.getConfigurationPurpose() ? 1 : 0;
        stmt.bindLong(17, _tmp_7);
        // Tags are flattened to one string by the converter field; a null result is stored as SQL
        // NULL.
        final String _tmp_8 = __fastTagsConverter.tagsToString(value.getTags());
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_8);
        }
      }
    };
  }

  @Override
  public long insertOrReplace(final ScheduledRoutePurposeEntity row) {
    // Room throws here if this blocking call is made inside a coroutine-based transaction, where
    // it could block the transaction's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfScheduledRoutePurposeEntity.insertAndReturnId(row);
      // Marking success before returning lets endTransaction commit. If insertAndReturnId throws,
      // this line is skipped and endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ScheduledRoutePurposeEntity> getAll() {
    final String _sql = "SELECT  * FROM scheduledroutepurposes";
    // Takes a pooled statement object with zero bind arguments; it must be released in finally so
    // it can return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument skips copying the cursor into memory, and the null cancellation signal
    // means the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. Because the query is SELECT
      // *, a renamed or dropped column makes getColumnIndexOrThrow fail here before any row is
      // read.
      final int _cursorIndexOfSrpid = CursorUtil.getColumnIndexOrThrow(_cursor, "srpid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfIsRequirePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequirePhoto");
      final int _cursorIndexOfIsRequireComment = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequireComment");
      final int _cursorIndexOfCpid = CursorUtil.getColumnIndexOrThrow(_cursor, "cpid");
      final int _cursorIndexOfCpids = CursorUtil.getColumnIndexOrThrow(_cursor, "cpids");
      final int _cursorIndexOfIsAllowNonPurposeComments = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowNonPurposeComments");
      final int _cursorIndexOfIsAllowOtherPurposeComments = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowOtherPurposeComments");
      final int _cursorIndexOfIsExcludeReadingFromDriveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "isExcludeReadingFromDriveBy");
      final int _cursorIndexOfRdcsid = CursorUtil.getColumnIndexOrThrow(_cursor, "rdcsid");
      final int _cursorIndexOfProvisionningId = CursorUtil.getColumnIndexOrThrow(_cursor, "provisionningId");
      final int _cursorIndexOfProvisionningName = CursorUtil.getColumnIndexOrThrow(_cursor, "provisionningName");
      final int _cursorIndexOfProvisionningMode = CursorUtil.getColumnIndexOrThrow(_cursor, "provisionningMode");
      final int _cursorIndexOfProvisionningConfigProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "provisionningConfigProfiles");
      final int _cursorIndexOfConfigurationPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationPurpose");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      // Sizes the list to the row count up front so adding rows does not make it grow.
      final List<ScheduledRoutePurposeEntity> _result = new ArrayList<ScheduledRoutePurposeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScheduledRoutePurposeEntity _item;
        _item = new ScheduledRoutePurposeEntity();
        final int _tmpSrpid;
        _tmpSrpid = _cursor.getInt(_cursorIndexOfSrpid);
        _item.setSrpid(_tmpSrpid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpInstruction;
        _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        _item.setInstruction(_tmpInstruction);
        final boolean _tmpIsRequirePhoto;
        // A nonzero integer reads as true; for example, a stored 1 sets requirePhoto to true and 0
        // sets it to false.
        _tmpIsRequirePhoto = _cursor.getInt(_cursorIndexOfIsRequirePhoto) != 0;
        _item.setRequirePhoto(_tmpIsRequirePhoto);
        final boolean _tmpIsRequireComment;
        _tmpIsRequireComment = _cursor.getInt(_cursorIndexOfIsRequireComment) != 0;
        _item.setRequireComment(_tmpIsRequireComment);
        final int _tmpCpid;
        _tmpCpid = _cursor.getInt(_cursorIndexOfCpid);
        _item.setCpid(_tmpCpid);
        final int[] _tmpCpids;
        final String _tmp;
        // A NULL cpids column makes getString return null, which is passed unchanged to
        // JsonStringToIntArray; what the array becomes then depends on that converter.
        _tmp = _cursor.getString(_cursorIndexOfCpids);
        _tmpCpids = IntArrayConverter.JsonStringToIntArray(_tmp);
        _item.setCpids(_tmpCpids);
        final boolean _tmpIsAllowNonPurposeComments;
        _tmpIsAllowNonPurposeComments = _cursor.getInt(_cursorIndexOfIsAllowNonPurposeComments) != 0;
        _item.setAllowNonPurposeComments(_tmpIsAllowNonPurposeComments);
        final boolean _tmpIsAllowOtherPurposeComments;
        _tmpIsAllowOtherPurposeComments = _cursor.getInt(_cursorIndexOfIsAllowOtherPurposeComments) != 0;
        _item.setAllowOtherPurposeComments(_tmpIsAllowOtherPurposeComments);
        final boolean _tmpIsExcludeReadingFromDriveBy;
        _tmpIsExcludeReadingFromDriveBy = _cursor.getInt(_cursorIndexOfIsExcludeReadingFromDriveBy) != 0;
        _item.setExcludeReadingFromDriveBy(_tmpIsExcludeReadingFromDriveBy);
        final int _tmpRdcsid;
        _tmpRdcsid = _cursor.getInt(_cursorIndexOfRdcsid);
        _item.setRdcsid(_tmpRdcsid);
        final int _tmpProvisionningId;
        _tmpProvisionningId = _cursor.getInt(_cursorIndexOfProvisionningId);
        _item.setProvisionningId(_tmpProvisionningId);
        final String _tmpProvisionningName;
        _tmpProvisionningName = _cursor.getString(_cursorIndexOfProvisionningName);
        _item.setProvisionningName(_tmpProvisionningName);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfProvisionningMode);
        // Reverses provisionningModeToInt from bind, so both directions must use the same int
        // mapping or modes read back wrong.
        _item.setProvisionningMode(__provisionningModeConverter.intToProvisionningMode(_tmp_1));
        final int[] _tmpProvisionningConfigProfiles;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfProvisionningConfigProfiles);
        _tmpProvisionningConfigProfiles = IntArrayConverter.JsonStringToIntArray(_tmp_2);
        _item.setProvisionningConfigProfiles(_tmpProvisionningConfigProfiles);
        final boolean _tmpConfigurationPurpose;
        _tmpConfigurationPurpose = _cursor.getInt(_cursorIndexOfConfigurationPurpose) != 0;
        _item.setConfigurationPurpose(_tmpConfigurationPurpose);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        // Tags are rebuilt from the stored string by the same converter instance that wrote them.
        _item.setTags(__fastTagsConverter.stringToTags(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even if building an entity throws. The
      // returned list does not need the cursor, because every value has already been copied into
      // entities.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScheduledRoutePurposeEntity getById(final int id) {
    final String _sql = "SELECT * FROM scheduledroutepurposes WHERE srpid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long because SQLite binds integers as 64-bit values.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSrpid = CursorUtil.getColumnIndexOrThrow(_cursor, "srpid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfIsRequirePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequirePhoto");
      final int _cursorIndexOfIsRequireComment = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequireComment");
      final int _cursorIndexOfCpid = CursorUtil.getColumnIndexOrThrow(_cursor, "cpid");
      final int _cursorIndexOfCpids = CursorUtil.getColumnIndexOrThrow(_cursor, "cpids");
      final int _cursorIndexOfIsAllowNonPurposeComments = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowNonPurposeComments");
      final int _cursorIndexOfIsAllowOtherPurposeComments = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowOtherPurposeComments");
      final int _cursorIndexOfIsExcludeReadingFromDriveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "isExcludeReadingFromDriveBy");
      final int _cursorIndexOfRdcsid = CursorUtil.getColumnIndexOrThrow(_cursor, "rdcsid");
      final int _cursorIndexOfProvisionningId = CursorUtil.getColumnIndexOrThrow(_cursor, "provisionningId");
      final int _cursorIndexOfProvisionningName = CursorUtil.getColumnIndexOrThrow(_cursor, "provisionningName");
      final int _cursorIndexOfProvisionningMode = CursorUtil.getColumnIndexOrThrow(_cursor, "provisionningMode");
      final int _cursorIndexOfProvisionningConfigProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "provisionningConfigProfiles");
      final int _cursorIndexOfConfigurationPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationPurpose");
      // Same name-based lookup as getAll, so a schema mismatch fails the same way here.
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final ScheduledRoutePurposeEntity _result;
      // Only the first matching row is read; if several rows had this srpid, the rest would be
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = new ScheduledRoutePurposeEntity();
        final int _tmpSrpid;
        _tmpSrpid = _cursor.getInt(_cursorIndexOfSrpid);
        _result.setSrpid(_tmpSrpid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpInstruction;
        _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        _result.setInstruction(_tmpInstruction);
        final boolean _tmpIsRequirePhoto;
        _tmpIsRequirePhoto = _cursor.getInt(_cursorIndexOfIsRequirePhoto) != 0;
        _result.setRequirePhoto(_tmpIsRequirePhoto);
        final boolean _tmpIsRequireComment;
        _tmpIsRequireComment = _cursor.getInt(_cursorIndexOfIsRequireComment) != 0;
        _result.setRequireComment(_tmpIsRequireComment);
        final int _tmpCpid;
        _tmpCpid = _cursor.getInt(_cursorIndexOfCpid);
        _result.setCpid(_tmpCpid);
        final int[] _tmpCpids;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCpids);
        _tmpCpids = IntArrayConverter.JsonStringToIntArray(_tmp);
        _result.setCpids(_tmpCpids);
        final boolean _tmpIsAllowNonPurposeComments;
        _tmpIsAllowNonPurposeComments = _cursor.getInt(_cursorIndexOfIsAllowNonPurposeComments) != 0;
        _result.setAllowNonPurposeComments(_tmpIsAllowNonPurposeComments);
        final boolean _tmpIsAllowOtherPurposeComments;
        _tmpIsAllowOtherPurposeComments = _cursor.getInt(_cursorIndexOfIsAllowOtherPurposeComments) != 0;
        _result.setAllowOtherPurposeComments(_tmpIsAllowOtherPurposeComments);
        final boolean _tmpIsExcludeReadingFromDriveBy;
        _tmpIsExcludeReadingFromDriveBy = _cursor.getInt(_cursorIndexOfIsExcludeReadingFromDriveBy) != 0;
        _result.setExcludeReadingFromDriveBy(_tmpIsExcludeReadingFromDriveBy);
        final int _tmpRdcsid;
        _tmpRdcsid = _cursor.getInt(_cursorIndexOfRdcsid);
        _result.setRdcsid(_tmpRdcsid);
        final int _tmpProvisionningId;
        _tmpProvisionningId = _cursor.getInt(_cursorIndexOfProvisionningId);
        _result.setProvisionningId(_tmpProvisionningId);
        final String _tmpProvisionningName;
        _tmpProvisionningName = _cursor.getString(_cursorIndexOfProvisionningName);
        _result.setProvisionningName(_tmpProvisionningName);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfProvisionningMode);
        _result.setProvisionningMode(__provisionningModeConverter.intToProvisionningMode(_tmp_1));
        final int[] _tmpProvisionningConfigProfiles;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfProvisionningConfigProfiles);
        _tmpProvisionningConfigProfiles = IntArrayConverter.JsonStringToIntArray(_tmp_2);
        _result.setProvisionningConfigProfiles(_tmpProvisionningConfigProfiles);
        final boolean _tmpConfigurationPurpose;
        _tmpConfigurationPurpose = _cursor.getInt(_cursorIndexOfConfigurationPurpose) != 0;
        _result.setConfigurationPurpose(_tmpConfigurationPurpose);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        // Each column is converted exactly as in getAll, so a change to one reader's conversions
        // must be made in the other too.
        _result.setTags(__fastTagsConverter.stringToTags(_tmp_3));
      } else {
        // Stays null when the cursor is empty, which the caller has to handle.
        _result = null;
      }
      return _result;
    } finally {
      // Releasing in finally puts the pooled statement back even when the lookup finds nothing or
      // a conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT srpid from scheduledroutepurposes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the other readers, this runs the query directly without the suspending-transaction
    // check and does not copy or close the result.
    return __db.query(_statement);
  }
}
