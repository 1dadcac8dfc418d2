/*
 * Reads and writes the meterattributes table through a RoomDatabase. Both getById overloads run
 * the same private helper in a read-only DBUtil.performBlocking block, and it maps the one row
 * found into a MeterAttributesEntity. insertOrReplace runs a write block in a transaction, and
 * getAllIds returns a live Cursor of maid values.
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

public final class MeterAttributeDaoImpl implements MeterAttributeDao {
   public final RoomDatabase __db;
   public final InsertStatements __insertAdapterOfMeterAttributesEntity;

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public MeterAttributeDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertAdapterOfMeterAttributesEntity = new InsertStatements(16);
   }

   public MeterAttributesEntity getById(long maid) {
      return DBUtil.performBlocking(this.__db, true, false, (_connection) -> __getByMaid(_connection, maid));
   }

   public Cursor getAllIds() {
      return this.__db.query(RoomSQLiteQuery.acquire("SELECT maid from meterattributes", 0));
   }

   public long insertOrReplace(MeterAttributesEntity item) {
      Objects.requireNonNull(item);
      // Unboxing the block's Long throws NullPointerException if the block returns null.
      return ((Long)DBUtil.performBlocking(this.__db, false, true, new ProgressLogging(10, this, item))).longValue();
   }

   public MeterAttributesEntity getById(int maid) {
      // The int maid widens to long for the shared helper, so both overloads bind the same value.
      return DBUtil.performBlocking(this.__db, true, false, (_connection) -> __getByMaid(_connection, maid));
   }

   private static MeterAttributesEntity __getByMaid(androidx.sqlite.SQLiteConnection _connection, long maid) {
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM meterattributes WHERE maid = ?");
      try {
         _stmt.bindLong(1, maid);
         // No row for the key returns null.
         if (!_stmt.step()) {
            return null;
         }
         // These two indices are kept in locals because each column is used twice, for isNull and
         // getText.
         final int _name = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
         final int _mainRegisterName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mainregistername");
         // Arguments are positional and must follow the MeterAttributesEntity constructor's order.
         // The (int) casts drop the high bits of any value beyond int range, and multireg counts
         // as true for any nonzero value, for example 2.
         return new MeterAttributesEntity(
               (int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maid")),
               (int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mbid")),
               (int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mmid")),
               (int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mnsid")),
               (int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "muid")),
               (int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mfid")),
               _stmt.isNull(_name) ? null : _stmt.getText(_name),
               ((int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "multireg"))) != 0,
               _stmt.isNull(_mainRegisterName) ? null : _stmt.getText(_mainRegisterName));
      } finally {
         // Runs on every path, including the early null return and a throwing column lookup.
         _stmt.close();
      }
   }
}
