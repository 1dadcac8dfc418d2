/*
 * Implements route item storage on a RoomDatabase, running every operation through
 * DBUtil.performBlocking, which hands each lambda a SQLiteConnection. Inserts go through two
 * RouteItemInsertAdapter instances built over this DAO: one aborts on conflict and the other
 * replaces the row. Reads share __queryRows, which prepares the SQL, binds the arguments through
 * __bindArgs and maps each row to a RouteItem. The single MiuConverter serves both directions: the
 * adapters call miuToString when binding and __queryRows calls stringToMiu when reading, so the
 * two must agree on the text form.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;


import com.norvezo.reader.dbconverters.MiuConverter;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public final class RouteItemDao3 implements RouteItemDao2 {
  public final RoomDatabase database;

  public final RouteItemInsertAdapter insertAdapter;

  public final RouteItemInsertAdapter replaceAdapter;

  /**
   * Initialized before the constructor body runs, so it already exists when the adapters are
   * created and later reach it through their dao field.
   */
  public final MiuConverter miuConverter = new MiuConverter();

  public RouteItemDao3(final RoomDatabase database) {
    this.database = database;
    // Mode 0 makes the adapter emit INSERT OR ABORT and mode 1 INSERT OR REPLACE; passing this
    // gives both adapters access to miuConverter.
    this.insertAdapter = new RouteItemInsertAdapter(this, 0);
    this.replaceAdapter = new RouteItemInsertAdapter(this, 1);
  }

  /**
   * Returns no converter classes; miuConverter is created directly in its field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final RouteItem item) {
    // Runs on a writable connection inside a transaction; with the aborting adapter, a row that
    // violates a constraint makes the insert throw and nothing is committed.
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      insertAdapter.insert(_connection, item);
      return null;
    });
    }

  @Override
  public long insertOrReplace(final RouteItem item) {
    // The replacing adapter lets SQLite delete a conflicting row before inserting, and the long
    // returned is the row id that insertAndReturnId reports.
    return DBUtil.performBlocking(database, false, true, (_connection) -> replaceAdapter.insertAndReturnId(_connection, item));
    }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      // Empties routeitems; close() in finally releases the statement even if the delete throws.
      final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("delete from routeitems");
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
    }

  @Override
  public void clearAllReadFlags() {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      // Sets readFlags to 0 on every row and leaves meterFlags and all other columns unchanged.
      final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("UPDATE routeitems set readFlags=0");
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
    }

  @Override
  public RouteItem[] getAllRouteItems() {
    // The true and false flags ask for a read-only connection without a transaction, unlike the
    // writes above; an empty table gives an empty array.
    return DBUtil.performBlocking(database, true, false, (_connection) -> __queryRows(_connection, this, "SELECT  * FROM routeitems").toArray(new RouteItem[0]));
    }

  @Override
  public RouteItem [] getAllMeterRouteItemsWithFlags(final int flags,final int flagsMask) {
    // flags binds the first ? and flagsMask the second. With flags 0b0110 and flagsMask 0b0010, a
    // row with meterFlags 0b1011 gives 0b1011 & 0b0110 = 0b0010 and matches.
    return DBUtil.performBlocking(database, true, false, (_connection) -> __queryRows(_connection, this, "SELECT  * FROM routeitems WHERE (meterFlags & ?) = ?", flags, flagsMask).toArray(new RouteItem[0]));
    }

  @Override
  public RouteItem getByIdForTests(final int routeItemId) {
    // An id with no row gives an empty array and so a null result; if several rows matched, only
    // the first would be returned.
    final RouteItem[] _rows = DBUtil.performBlocking(database, true, false, (_connection) -> __queryRows(_connection, this, "SELECT * FROM routeitems WHERE id = ?", routeItemId).toArray(new RouteItem[0]));
    return _rows.length == 0 ? null : _rows[0];
    }

    /** Binds the arguments in order: a null binds SQL NULL, a number a long, anything else text. */
    private static void __bindArgs(androidx.sqlite.SQLiteStatement _stmt, Object... args) {
        // SQLite parameter positions start at 1, so the first argument binds to position 1.
        int _argIndex = 1;
        for (Object arg : args) {
            if (arg == null) {
                _stmt.bindNull(_argIndex);
            } else if (arg instanceof Number) {
                // Integer, Short and every other Number bind through longValue, so a Double would
                // lose its fraction.
                _stmt.bindLong(_argIndex, ((Number) arg).longValue());
            } else {
                _stmt.bindText(_argIndex, arg.toString());
            }
            _argIndex++;
        }
    }


    private static List<RouteItem> __queryRows(androidx.sqlite.SQLiteConnection _connection, RouteItemDao3 dao, String _sql, Object... args) {
        final androidx.sqlite.SQLiteStatement statement = _connection.prepare(_sql);
        try {
            __bindArgs(statement, args);
            // Each column index is resolved by name once per query, so SELECT * works whatever the
            // column order; a missing column throws before any row is read.
            final int idColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            final int latitudeColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
            final int longitudeColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
            final int sequenceColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sequence");
            final int geoSequenceColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "geoSequence");
            final int propertySequenceColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "propertySequence");
            final int priorityColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priority");
            final int readClassificationPriorityColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readClassificationPriority");
            final int collectionMethodColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "collectionMethod");
            final int meterFlagsColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterFlags");
            final int readFlagsColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readFlags");
            final int readTypeColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readType");
            final int driveByAttemptPercentColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driveByAttemptPercent");
            final int miuColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "miu");
            final int encryptionKeyIdColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "encryptionKeyId");
            final int srpidColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "srpid");
            final int routeNameIndexColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "routeNameIndex");
            final int hasPartialReadColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasPartialRead");
            final List<RouteItem> _result = new java.util.ArrayList<>();
            while (statement.step()) {
                // Each column is narrowed to its RouteItem type: latitude and longitude become
                // float, readClassificationPriority, readType and driveByAttemptPercent become
                // byte, and collectionMethod becomes short. An out-of-range stored value therefore
                // wraps, so 300 read as a byte becomes 44. priority stays long, routeNameIndex
                // keeps SQL NULL as null, and hasPartialRead is true for any nonzero value.
                _result.add(new RouteItem(
                        (int) statement.getLong(idColumn),
                        (float) statement.getDouble(latitudeColumn),
                        (float) statement.getDouble(longitudeColumn),
                        (int) statement.getLong(sequenceColumn),
                        (int) statement.getLong(geoSequenceColumn),
                        (int) statement.getLong(propertySequenceColumn),
                        statement.getLong(priorityColumn),
                        (byte) statement.getLong(readClassificationPriorityColumn),
                        (short) statement.getLong(collectionMethodColumn),
                        (int) statement.getLong(meterFlagsColumn),
                        (int) statement.getLong(readFlagsColumn),
                        (byte) statement.getLong(readTypeColumn),
                        (byte) statement.getLong(driveByAttemptPercentColumn),
                        dao.miuConverter.stringToMiu(statement.isNull(miuColumn) ? null : statement.getText(miuColumn)),
                        (int) statement.getLong(encryptionKeyIdColumn),
                        (int) statement.getLong(srpidColumn),
                        statement.isNull(routeNameIndexColumn) ? null : (Short) (short) statement.getLong(routeNameIndexColumn),
                        statement.getLong(hasPartialReadColumn) != 0));
            }
            // No matching rows give an empty list, never null.
            return _result;
        } finally {
            statement.close();
        }
    }
}
