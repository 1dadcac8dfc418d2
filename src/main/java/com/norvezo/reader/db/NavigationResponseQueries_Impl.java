/*
 * Caches navigation responses in the navigationresponses table: the request body, directions
 * payload, response time, origin coordinates, an exit point, a progress string and a meter count.
 * insertOrReplace writes a whole row. After that, writeExitPointOnEntity and writeProgressToEntity
 * change single fields by id, using two reusable update statements built in the constructor. Reads
 * come in two shapes: getById rebuilds the full entity, while getAllDataTuplesReversed and
 * getMostRecentTuple return lighter NavDataTuple rows, newest id first, with the response time
 * left as stored text. The date-time converter is applied to the response time only on insert and
 * in getById.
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

import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Implements NavigationResponseQueries against one RoomDatabase; the insertion adapter and both
 * shared update statements are created once and reused by every call.
 */
public final class NavigationResponseQueries_Impl implements NavigationResponseQueries {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the order in which entity getters are bound to its ten placeholders;
   * it is reused for every insert.
   */
  private final EntityInsertionAdapter<NavigationResponseEntity> __insertionAdapterOfNavigationResponseEntity;

  /**
   * Turns the response time into stored text on insert and parses it back in getById.
   */
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  /**
   * A single compiled UPDATE reused by writeExitPointOnEntity; each call acquires it, binds it and
   * releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfWriteExitPointOnEntity;

  /**
   * A single compiled UPDATE reused by writeProgressToEntity, with the same acquire and release
   * cycle.
   */
  private final SharedSQLiteStatement __preparedStmtOfWriteProgressToEntity;

  public NavigationResponseQueries_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNavigationResponseEntity = new EntityInsertionAdapter<NavigationResponseEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite can choose the key when the id column is an
        // integer primary key. OR REPLACE replaces a row whose key conflicts instead of failing;
        // for example, id 5 overwrites an existing row 5 in full.
        return "INSERT OR REPLACE INTO `navigationresponses` (`navigationresponseid`,`metercount`,`originRequestBody`,`responsetime`,`latitude`,`longitude`,`directionsresponse`,`exitlongitude`,`exitlatitude`,`progress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NavigationResponseEntity value) {
        // Placeholder numbers match the column list in createQuery, so both must change together.
        stmt.bindLong(1, value.getNavigationResponseId());
        stmt.bindLong(2, value.getMeterCount());
        if (value.getOriginRequestBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOriginRequestBody());
        }
        // The converter's result may be null, and that is stored as SQL NULL.
        final String _tmp = __dateTimeConverter.dateTimeToString(value.getResponseTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Coordinates are primitive doubles, so they are always bound as numbers with no null
        // case.
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongitude());
        if (value.getDirectionsResponse() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDirectionsResponse());
        }
        // The exit longitude is bound before the exit latitude, matching the column order
        // exitlongitude, exitlatitude.
        stmt.bindDouble(8, value.getExitLongitude());
        stmt.bindDouble(9, value.getExitLatitude());
        if (value.getProgress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProgress());
        }
      }
    };
    this.__preparedStmtOfWriteExitPointOnEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE navigationresponses set exitlongitude = ?, exitlatitude = ? where navigationresponseid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfWriteProgressToEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update navigationresponses set progress = ? where navigationresponseid = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplace(final NavigationResponseEntity row) {
    __db.assertNotSuspendingTransaction();
    // The single insert is wrapped in a transaction that commits only if setTransactionSuccessful
    // runs before endTransaction.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports; for a new entity with id 0 this is the key the database
      // assigned.
      final long _result = __insertionAdapterOfNavigationResponseEntity.insertAndReturnId(row);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void writeExitPointOnEntity(final long id, final double longitude, final double latitude) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; release in the finally block hands it back for the next
    // call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfWriteExitPointOnEntity.acquire();
    int _argIndex = 1;
    // Parameter 1 is longitude and parameter 2 is latitude, matching the SET clause, so a caller
    // that passes them in the wrong order stores them in the wrong columns.
    _stmt.bindDouble(_argIndex, longitude);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, latitude);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id with no matching row changes nothing and raises no error; the number of changed rows
      // is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, inside finally, so a failed update
      // still returns it for reuse.
      __preparedStmtOfWriteExitPointOnEntity.release(_stmt);
    }
  }

  @Override
  public void writeProgressToEntity(final long id, final String progress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfWriteProgressToEntity.acquire();
    int _argIndex = 1;
    // A null progress sets the column to SQL NULL, because bindString does not accept a null
    // value.
    if (progress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, progress);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // As with the exit-point update, an unknown id leaves the table unchanged without any error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfWriteProgressToEntity.release(_stmt);
    }
  }

  @Override
  public NavigationResponseEntity getById(final int id) {
    final String _sql = "SELECT * FROM navigationresponses WHERE navigationresponseid = ?";
    // Takes a pooled query with one argument slot; release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the SELECT * column order does not affect the mapping; a
      // missing column throws.
      final int _cursorIndexOfNavigationResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationresponseid");
      final int _cursorIndexOfMeterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "metercount");
      final int _cursorIndexOfOriginRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "originRequestBody");
      final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "responsetime");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfDirectionsResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "directionsresponse");
      final int _cursorIndexOfExitLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "exitlongitude");
      final int _cursorIndexOfExitLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "exitlatitude");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final NavigationResponseEntity _result;
      // Only the first matching row is read; when nothing matches, the method returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpNavigationResponseId;
        _tmpNavigationResponseId = _cursor.getLong(_cursorIndexOfNavigationResponseId);
        final int _tmpMeterCount;
        _tmpMeterCount = _cursor.getInt(_cursorIndexOfMeterCount);
        final String _tmpOriginRequestBody;
        if (_cursor.isNull(_cursorIndexOfOriginRequestBody)) {
          _tmpOriginRequestBody = null;
        } else {
          _tmpOriginRequestBody = _cursor.getString(_cursorIndexOfOriginRequestBody);
        }
        final DateTime _tmpResponseTime;
        final String _tmp;
        // A NULL response time passes null to the converter instead of reading the column as text.
        if (_cursor.isNull(_cursorIndexOfResponseTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResponseTime);
        }
        _tmpResponseTime = __dateTimeConverter.stringToDateTime(_tmp);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpDirectionsResponse;
        if (_cursor.isNull(_cursorIndexOfDirectionsResponse)) {
          _tmpDirectionsResponse = null;
        } else {
          _tmpDirectionsResponse = _cursor.getString(_cursorIndexOfDirectionsResponse);
        }
        final double _tmpExitLongitude;
        _tmpExitLongitude = _cursor.getDouble(_cursorIndexOfExitLongitude);
        final double _tmpExitLatitude;
        _tmpExitLatitude = _cursor.getDouble(_cursorIndexOfExitLatitude);
        final String _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getString(_cursorIndexOfProgress);
        }
        // Unlike the meterschanged readers, this entity is built in one constructor call, so the
        // argument order must match that constructor's parameter order.
        _result = new NavigationResponseEntity(_tmpNavigationResponseId,_tmpMeterCount,_tmpOriginRequestBody,_tmpResponseTime,_tmpLatitude,_tmpLongitude,_tmpDirectionsResponse,_tmpExitLongitude,_tmpExitLatitude,_tmpProgress);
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
    final String _sql = "SELECT navigationresponseid from navigationresponses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Returns the open cursor over the id column without closing it, so the caller must close it.
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  @Override
  public List<NavDataTuple> getAllDataTuplesReversed() {
    // Sorting by descending id puts the most recently inserted ids first; responsetime stays raw
    // text because NavDataTuple takes a String.
    final String _sql = "SELECT navigationresponseid, metercount, longitude, latitude, responsetime, exitlongitude, exitlatitude FROM navigationresponses ORDER BY navigationresponseid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNavigationResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationresponseid");
      final int _cursorIndexOfMeterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "metercount");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "responsetime");
      final int _cursorIndexOfExitLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "exitlongitude");
      final int _cursorIndexOfExitLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "exitlatitude");
      // Sized to the row count in advance; an empty table gives an empty list, not null.
      final List<NavDataTuple> _result = new ArrayList<NavDataTuple>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NavDataTuple _item;
        final int _tmpNavigationResponseId;
        _tmpNavigationResponseId = _cursor.getInt(_cursorIndexOfNavigationResponseId);
        final int _tmpMeterCount;
        _tmpMeterCount = _cursor.getInt(_cursorIndexOfMeterCount);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final String _tmpResponseTime;
        // getString returns null for a NULL response time, so the tuple may carry null here.
        _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
        final double _tmpExitLongitude;
        _tmpExitLongitude = _cursor.getDouble(_cursorIndexOfExitLongitude);
        final double _tmpExitLatitude;
        _tmpExitLatitude = _cursor.getDouble(_cursorIndexOfExitLatitude);
        // Arguments follow NavDataTuple's constructor order, with longitude before latitude for
        // both the origin and the exit point.
        _item = new NavDataTuple(_tmpNavigationResponseId,_tmpMeterCount,_tmpLongitude,_tmpLatitude,_tmpResponseTime,_tmpExitLongitude,_tmpExitLatitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NavDataTuple getMostRecentTuple() {
    // Column indexes are found by name, so listing exitlatitude before exitlongitude in the SELECT
    // does not change which value goes where. LIMIT 1 keeps only the highest id.
    final String _sql = "SELECT navigationresponseid, metercount, longitude, latitude, responsetime, exitlatitude, exitlongitude FROM navigationresponses ORDER BY navigationresponseid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNavigationResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationresponseid");
      final int _cursorIndexOfMeterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "metercount");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "responsetime");
      final int _cursorIndexOfExitLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "exitlatitude");
      final int _cursorIndexOfExitLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "exitlongitude");
      final NavDataTuple _result;
      // An empty table gives null instead of a tuple.
      if (_cursor.moveToFirst()) {
        final int _tmpNavigationResponseId;
        _tmpNavigationResponseId = _cursor.getInt(_cursorIndexOfNavigationResponseId);
        final int _tmpMeterCount;
        _tmpMeterCount = _cursor.getInt(_cursorIndexOfMeterCount);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final String _tmpResponseTime;
        _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
        final double _tmpExitLongitude;
        _tmpExitLongitude = _cursor.getDouble(_cursorIndexOfExitLongitude);
        final double _tmpExitLatitude;
        _tmpExitLatitude = _cursor.getDouble(_cursorIndexOfExitLatitude);
        _result = new NavDataTuple(_tmpNavigationResponseId,_tmpMeterCount,_tmpLongitude,_tmpLatitude,_tmpResponseTime,_tmpExitLongitude,_tmpExitLatitude);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
