/*
 * Implements the progress-event operations on the progressevents table. Most methods pass a lambda
 * to DBUtil.performBlocking that calls one of three private helpers: __execute for updates and
 * deletes, __queryCount for counts and __queryRows for entity lists, each binding its varargs
 * through __bindArgs. The rest use blocks from other classes. setUploaded and setAllAsUploaded
 * move the uploaded column from 0 to 1, after which getUnuploadedCount and getUnuploadedIds no
 * longer include those rows. Reads run read-only, writes run in a transaction, and the id queries
 * return live Cursors.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ProgressEventDaoImpl extends ProgressEventBaseDao {
   public final RoomDatabase __db;
   /**
    * ProgressEventInsertFunction uses this one for variant 0, the path of insertOrReplace.
    */
   public final InsertStatements __insertAdapterOfProgressEvent;
   /**
    * ProgressEventInsertFunction uses this one for any other variant, the path of insert.
    */
   public final InsertStatements __insertionAdapterOfProgressEvent;

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public ProgressEventDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertAdapterOfProgressEvent = new InsertStatements(22);
      this.__insertionAdapterOfProgressEvent = new InsertStatements(23);
   }

   public void deleteAll() {
      // Deletes every row; with no arguments __bindArgs binds nothing.
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> __execute(_connection, "DELETE FROM progressevents"));
   }

   public void deleteByMid(int mid) {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> __execute(_connection, "DELETE FROM progressevents WHERE mid = ?", mid));
   }

   public void deleteByMidAndEventType(int mid, String eventType) {
      DBUtil.performBlocking(this.__db, false, true, new ReadingDbAction(mid, eventType, 2));
   }

   public List<ProgressEventEntity> getAll() {
      return DBUtil.performBlocking(this.__db, true, false, (_connection) -> __queryRows(_connection, "SELECT * FROM progressevents"));
   }

   public Cursor getAllIds() {
      return this.__db.query(RoomSQLiteQuery.acquire("SELECT progresseventId FROM progressevents", 0));
   }

   public ProgressEventEntity getByMeterAndType(int mid, String eventType) {
      return (ProgressEventEntity)DBUtil.performBlocking(this.__db, true, false, new ReadingDbAction(mid, eventType, 1));
   }

   public int getCount() {
      // COUNT(*) always yields one row, so the helper's 0 fallback is not reached here; an empty
      // table counts 0.
      Integer count = DBUtil.performBlocking(this.__db, true, false, (_connection) -> __queryCount(_connection, "SELECT COUNT(*) FROM progressevents"));
      return count.intValue();
   }

   public int getUnuploadedCount() {
      Integer count = DBUtil.performBlocking(this.__db, true, false, (_connection) -> __queryCount(_connection, "SELECT COUNT(*) FROM progressevents WHERE uploaded=0"));
      return count.intValue();
   }

   public Cursor getUnuploadedIds() {
      // The caller owns this Cursor and must close it.
      return this.__db.query(RoomSQLiteQuery.acquire("SELECT progresseventId FROM progressevents WHERE uploaded=0", 0));
   }

   public long insert(ProgressEventEntity event) {
      Objects.requireNonNull(event);
      return ((Long)DBUtil.performBlocking(this.__db, false, true, new ProgressEventInsertFunction(this, event, 1))).longValue();
   }

   public void setAllAsUploaded(int[] ids) {
      // For ids {3, 5, 8} the SQL ends in progresseventId in (?,?,?), one placeholder per id; a
      // null array throws NullPointerException at ids.length.
      StringBuilder builder = new StringBuilder("UPDATE progressevents set uploaded = 1 where progresseventId in (");
      StringUtil.appendPlaceholders(builder, ids.length);
      builder.append(")");
      String sql = builder.toString();
      // The IdListStatement block receives the finished SQL and binds the ids.
      DBUtil.performBlocking(this.__db, false, true, new IdListStatement(sql, ids, 8));
   }

   public void setUploaded(int id) {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> __execute(_connection, "UPDATE progressevents SET uploaded = 1 WHERE progresseventId = ?", id));
   }

   public long insertOrReplace(ProgressEventEntity event) {
      Objects.requireNonNull(event);
      long rowId = ((Long)DBUtil.performBlocking(this.__db, false, true, new ProgressEventInsertFunction(this, event, 0)))
    		  .longValue();
      return rowId;
   }

   public ProgressEventEntity getById(int id) {
      // Reuses the list query; the first row, if any, is returned, and an empty list gives null.
      final List<ProgressEventEntity> rows = DBUtil.performBlocking(this.__db, true, false, (_connection) -> __queryRows(_connection, "select * from progressevents WHERE progresseventId = ?", id));
      return rows.isEmpty() ? null : rows.get(0);
   }

    /** Binds the arguments in order: a null binds SQL NULL, a number a long, anything else text. */
    private static void __bindArgs(androidx.sqlite.SQLiteStatement _stmt, Object... args) {
        // SQLite parameters are 1-based, so the first argument fills the first ?. A fractional
        // number loses its fraction through longValue, and a Boolean, not being a Number, binds as
        // the text true or false.
        int _argIndex = 1;
        for (Object arg : args) {
            if (arg == null) {
                _stmt.bindNull(_argIndex);
            } else if (arg instanceof Number) {
                _stmt.bindLong(_argIndex, ((Number) arg).longValue());
            } else {
                _stmt.bindText(_argIndex, arg.toString());
            }
            _argIndex++;
        }
    }

    private static Object __execute(androidx.sqlite.SQLiteConnection _connection, String _sql, Object... args) {
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            // One step runs the statement; the block must return something, hence the null.
            _stmt.step();
            return null;
        } finally {
            _stmt.close();
        }
    }

    /** The first column of the first row as an int, 0 when there is no row. */
    private static int __queryCount(androidx.sqlite.SQLiteConnection _connection, String _sql, Object... args) {
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }

    /** The rows the query selects, read as ProgressEventEntity. */
    private static java.util.List<ProgressEventEntity> __queryRows(androidx.sqlite.SQLiteConnection _connection, String _sql, Object... args) {
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            final java.util.List<ProgressEventEntity> _result = new java.util.ArrayList<>();
            // Each row goes through the converter, which looks its column indices up again for
            // every row.
            while (_stmt.step()) {
                _result.add(__entityStatementConverter_ProgressEventEntity(_stmt));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static ProgressEventEntity __entityStatementConverter_ProgressEventEntity(androidx.sqlite.SQLiteStatement _stmt) {
        final int _c0 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progresseventId");
        final int _c1 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _c2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventtime");
        final int _c3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventtype");
        final int _c4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gps");
        final int _c5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
        // A NULL progresseventId becomes a null Integer, and gps is checked the same way, while
        // mid, eventtime and eventtype are read without a check. uploaded is true for any nonzero
        // value.
        return new ProgressEventEntity(
                (_stmt.isNull(_c0) ? null : (Integer) (int) _stmt.getLong(_c0)),
                (int) _stmt.getLong(_c1),
                _stmt.getText(_c2),
                _stmt.getText(_c3),
                (_stmt.isNull(_c4) ? null : _stmt.getText(_c4)),
                ((int) _stmt.getLong(_c5)) != 0);
    }
}
