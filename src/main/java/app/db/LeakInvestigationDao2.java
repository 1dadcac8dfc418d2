/*
 * Serves leak investigation records from the leakinvestigations table. getById reads one row
 * inline on a read-only connection and maps its columns into a LeakInvestigation, using
 * DateTimeConverter for the start date. Writes go through ProgressLogging or IdListStatement
 * blocks that DBUtil.performBlocking runs inside a transaction. The id listings return raw Cursors
 * that callers must close.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.Collections;
import java.util.List;

public final class LeakInvestigationDao2 extends LeakInvestigationDaoBase {
  public final RoomDatabase __db;

  public final ConfigurationResultInsertAdapter insertionAdapter;

  public final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  public LeakInvestigationDao2(final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new ConfigurationResultInsertAdapter(this, 1);
  }

  // Routes the generic entity overload to the typed insert.
  @Override
  public long insertOrReplace(final EntityWithId entityWithId) {
    return insertOrReplace((LeakInvestigation) entityWithId);
  }

  @Override
  public LeakInvestigation getById(final int leakinvestigationId) {
    // Returns null when no row matches the id; otherwise only the first row is read.
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("select * from leakinvestigations WHERE leakinvestigationId = ?");
      try {
        _stmt.bindLong(1, leakinvestigationId);
        if (!_stmt.step()) {
          return null;
        }
        // Columns are found by name, so the column order of SELECT * does not matter, and a
        // missing column throws. The uploaded flag is stored as an integer, and any nonzero value
        // maps to true.
        return new LeakInvestigation(
            (int) _stmt.getLong(androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leakinvestigationId")),
            (int) _stmt.getLong(androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid")),
            __dateTimeConverter.stringToDateTime(_stmt.getText(androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate"))),
            _stmt.getLong(androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded")) != 0,
            _stmt.getText(androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jsonData")));
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public long insertOrReplace(final LeakInvestigation leakInvestigation) {
    // ProgressLogging code 5 receives this DAO and the entity. Its result is cast to Long and
    // unboxed as the returned long.
    final ProgressLogging functionBlock = new ProgressLogging(5, this, leakInvestigation);
    return (Long)androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public Cursor getUnuploadedIds() {
    final String _sql = "select leakinvestigationId from leakinvestigations where uploaded=0";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    return __db.query(_statement);
  }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT leakinvestigationId FROM leakinvestigations";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    return __db.query(_statement);
  }

  @Override
  public int getUnuploadedCount() {
    final DatabaseQueryFunction functionBlock = new DatabaseQueryFunction(4);
    // The Integer cast is unboxed to int, so a null block result would throw NullPointerException.
    return (Integer)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public void setUploaded(final int id) {
    // The single id is wrapped in a one-element array so that setUploaded and setAllAsUploaded
    // share IdListStatement code 3.
    final IdListStatement functionBlock = new IdListStatement("UPDATE leakinvestigations SET uploaded = 1 WHERE leakinvestigationId = ?", new int[] {id}, 3);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public void setAllAsUploaded(final int[] ids) {
    final StringBuilder _stringBuilder = new StringBuilder("UPDATE leakinvestigations set uploaded = 1 where leakinvestigationId in (");
    final int _inputSize = ids.length;
    // Two ids give UPDATE leakinvestigations set uploaded = 1 where leakinvestigationId in (?,?).
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final IdListStatement functionBlock = new IdListStatement(_sql, ids, 3);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
