/*
 * Stores and reads navigation responses in the navigationresponses table. getById maps a whole row
 * inline. The list read, the latest-record read, the insert, and the progress and exit-point
 * updates are blocks run through DBUtil.performBlocking: DatabaseQueryFunction, ProgressLogging,
 * UpdateTextFunction and ExitPointUpdate. Queries run read-only and writes run inside a
 * transaction. getAllIds returns an open Cursor.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.Collections;
import java.util.List;

public final class NavigationResponseDao3 implements NavigationResponseDao2 {
  public final RoomDatabase __db;

  public final ConfigurationResultInsertAdapter insertionAdapter;

  public final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  public NavigationResponseDao3(final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new ConfigurationResultInsertAdapter(this, 6);
  }

  // Routes the generic entity overload to the typed insert.
  @Override
  public long insertOrReplace(final EntityWithId entityWithId) {
    return insertOrReplace((NavigationResponseEntity) entityWithId);
  }

  @Override
  public List<NavigationBoundsRecord> getAllDataTuplesReversed() {
    final DatabaseQueryFunction functionBlock = new DatabaseQueryFunction(26);
    // DatabaseQueryFunction code 26 yields a list cast to NavigationBoundsRecord elements.
    // getMostRecentTuple uses code 25 and gets a single record.
    return (List<NavigationBoundsRecord>)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public long insertOrReplace(final NavigationResponseEntity response) {
    final ProgressLogging functionBlock = new ProgressLogging(19, this, response);
    return (Long)androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public NavigationResponseEntity getById(final int navigationresponseId) {
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("SELECT * FROM navigationresponses WHERE navigationresponseid = ?");
      try {
        _stmt.bindLong(1, navigationresponseId);
        // When no row matches, the method returns null rather than throwing.
        if (!_stmt.step()) {
          return null;
        }
            // Indexes are resolved by column name after the row is stepped, so the mapping does
            // not depend on the table's column order, and a renamed column throws.
            final int _c0 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "navigationresponseid");
            final int _c1 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metercount");
            final int _c2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originRequestBody");
            final int _c3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responsetime");
            final int _c4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
            final int _c5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
            final int _c6 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "directionsresponse");
            final int _c7 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exitlongitude");
            final int _c8 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exitlatitude");
            final int _c9 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
            // The id stays a long while metercount is narrowed to int. responsetime is the one
            // column here checked for SQL NULL, so a missing time reaches the converter as null.
            return new NavigationResponseEntity(
            _stmt.getLong(_c0),
            (int) _stmt.getLong(_c1),
            _stmt.getText(_c2),
            __dateTimeConverter.stringToDateTime((_stmt.isNull(_c3) ? null : _stmt.getText(_c3))),
            _stmt.getDouble(_c4),
            _stmt.getDouble(_c5),
            _stmt.getText(_c6),
            _stmt.getDouble(_c7),
            _stmt.getDouble(_c8),
            _stmt.getText(_c9));
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public NavigationBoundsRecord getMostRecentTuple() {
    final DatabaseQueryFunction functionBlock = new DatabaseQueryFunction(25);
    return (NavigationBoundsRecord)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public void writeExitPointOnEntity(final long navigationResponseId, final double exitLongitude,
      final double exitLatitude) {
    // ExitPointUpdate takes longitude, latitude, then id, so the arguments are reordered from this
    // method's id-first signature.
    final ExitPointUpdate _block = new ExitPointUpdate(exitLongitude, exitLatitude, navigationResponseId);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, _block);
  }

  @Override
  public void writeProgressToEntity(final long navigationResponseId, final String progress) {
    // UpdateTextFunction code 0 receives the progress text and the id, and runs writable inside a
    // transaction.
    final UpdateTextFunction functionBlock = new UpdateTextFunction(progress, navigationResponseId, 0);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT navigationresponseid from navigationresponses";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // The returned Cursor stays open, and the caller must close it.
    return __db.query(_statement);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
