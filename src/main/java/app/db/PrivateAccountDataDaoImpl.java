/*
 * Serves the privateaccountdata table for PadDataDao. Lookups and the count run
 * ReaderQueryFunction blocks read-only through DBUtil.performBlocking, inserts run in a
 * transaction, and getAllIds returns a live Cursor of padid values.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PrivateAccountDataDaoImpl implements PadDataDao {
   public final RoomDatabase __db;
   public final InsertStatements __insertAdapterOfAccountDataEntity;

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public PrivateAccountDataDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertAdapterOfAccountDataEntity = new InsertStatements(21);
   }

   public PrivateAccountDataEntity getById(int id) {
      // getForPadId below builds the same ReaderQueryFunction with selector 5, so the two lookups
      // differ only in taking an int or an Integer.
      return (PrivateAccountDataEntity)DBUtil.performBlocking(this.__db, true, false, new ReaderQueryFunction(id, 5));
   }

   public int getCountForPadId(Integer padId) {
      Integer count = (Integer)DBUtil.performBlocking(this.__db, true, false, new ReaderQueryFunction(padId, 4));
      // Unboxing throws NullPointerException if the block returns null.
      return count.intValue();
   }

   public Cursor getAllIds() {
      // The caller must close this Cursor.
      return this.__db.query(RoomSQLiteQuery.acquire("SELECT padid from privateaccountdata", 0));
   }

   public long insertOrReplace(PrivateAccountDataEntity item) {
      Objects.requireNonNull(item);
      // Unboxing the block's Long throws NullPointerException if the block returns null.
      return ((Long)DBUtil.performBlocking(this.__db, false, true, new ProgressLogging(24, this, item))).longValue();
   }

   public PrivateAccountDataEntity getForPadId(Integer padId) {
      return (PrivateAccountDataEntity)DBUtil.performBlocking(this.__db, true, false, new ReaderQueryFunction(padId, 5));
   }
}
