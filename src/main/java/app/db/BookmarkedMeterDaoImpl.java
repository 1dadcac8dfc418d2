package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class BookmarkedMeterDaoImpl extends BookmarkedMeterDao2 {
   public final RoomDatabase __db;
   public final InsertStatements __insertAdapterOfBookmarkedMeterEntity;

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public BookmarkedMeterDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertAdapterOfBookmarkedMeterEntity = new InsertStatements(6);
   }

   /**
    * Runs as a write inside a transaction, while getById is a read-only call without one.
    */
   public void deleteById(int mid) {
      DBUtil.performBlocking(this.__db, false, true, new MeterQueries(mid, 3));
   }

   public Cursor getAllIds() {
      Cursor cursor = this.__db.query(RoomSQLiteQuery.acquire("SELECT * FROM bookmarkedmeter", 0));
      return cursor;
   }

   public long insertOrReplace(BookmarkedMeterEntity item) {
      Objects.requireNonNull(item);
      // A null item is rejected before the transaction starts. The boxed Long result is unboxed to
      // the row id.
      long rowId = ((Long)DBUtil.performBlocking(this.__db, false, true, new DaoCallBlock(0, this, item))).longValue();
      return rowId;
   }

   public BookmarkedMeterEntity getById(int mid) {
      BookmarkedMeterEntity entity = (BookmarkedMeterEntity)DBUtil.performBlocking(this.__db, true, false, new MeterQueries(mid, 2));
      return entity;
   }
}
