/*
 * Serves the bookmarkedmeter table through the RoomDatabase given to the constructor. Each method
 * except getAllIds passes a block to DBUtil.performBlocking, which supplies a connection; the
 * block prepares a statement, binds, steps and closes it in a finally block. Writes run in a
 * transaction and reads run read-only without one, while getAllIds returns a Cursor straight from
 * RoomDatabase.query.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class BookmarkedMeterDaoImpl extends BookmarkedMeterDao2 {
   public final RoomDatabase __db;
   public final InsertStatements __insertAdapterOfBookmarkedMeterEntity;

   /**
    * Returns the shared immutable empty list, so callers cannot add to it.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public BookmarkedMeterDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertAdapterOfBookmarkedMeterEntity = new InsertStatements(6);
   }

   public void deleteById(int mid) {
      // The lambda must return a value, hence the null; a mid with no row deletes nothing and
      // raises no error.
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         final SQLiteStatement _stmt = _connection.prepare("DELETE FROM bookmarkedmeter WHERE mid = ?");
         try {
            _stmt.bindLong(1, mid);
            _stmt.step();
            return null;
         } finally {
            _stmt.close();
         }
      });
   }

   public Cursor getAllIds() {
      // The caller owns the returned Cursor and must close it.
      return this.__db.query(RoomSQLiteQuery.acquire("SELECT * FROM bookmarkedmeter", 0));
   }

   public long insertOrReplace(BookmarkedMeterEntity item) {
      Objects.requireNonNull(item);
      // The block's Long result is unboxed here, so a null result would throw
      // NullPointerException.
      return ((Long)DBUtil.performBlocking(this.__db, false, true, new ProgressLogging(0, this, item))).longValue();
   }

   public BookmarkedMeterEntity getById(int mid) {
      return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
         final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM bookmarkedmeter WHERE mid = ?");
         try {
            _stmt.bindLong(1, mid);
            // step() is false when no row matches, which gives null; only the mid column is read,
            // found by name.
            return _stmt.step() ? new BookmarkedMeterEntity((int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid"))) : null;
         } finally {
            _stmt.close();
         }
      });
   }

   public List<Integer> getBookmarkedMidsForReads(int[] readIds) {
      // DISTINCT keeps each mid once even when several of the given reads join to it. For readIds
      // {7, 9} the SQL ends in IN (?,?), and 7 and 9 are bound to slots 1 and 2 inside the block.
      final StringBuilder _stringBuilder = new StringBuilder("SELECT DISTINCT bookmarkedmeter.mid FROM bookmarkedmeter INNER JOIN reads ON reads.mid = bookmarkedmeter.mid WHERE reads.readid IN (");
      androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, readIds.length);
      final String _sql = _stringBuilder.append(")").toString();
      return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
         final SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            for (int i = 0; i < readIds.length; i++) {
               _stmt.bindLong(i + 1, readIds[i]);
            }
            final List<Integer> mids = new java.util.ArrayList<>();
            while (_stmt.step()) {
               mids.add((int) _stmt.getLong(0));
            }
            return mids;
         } finally {
            _stmt.close();
         }
      });
   }
}
