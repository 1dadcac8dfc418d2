package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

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

   /**
    * Same kind of lookup as getById(int), but through a different query block. Java routes a long
    * argument here.
    */
   public MeterAttributesEntity getById(long maid) {
      MeterAttributesEntity entity = (MeterAttributesEntity)DBUtil.performBlocking(this.__db, true, false, new DbOperationLambda(maid, 0));
      return entity;
   }

   public Cursor getAllIds() {
      // The caller owns the cursor and must close it.
      Cursor cursor = this.__db.query(RoomSQLiteQuery.acquire("SELECT maid from meterattributes", 0));
      return cursor;
   }

   public long insertOrReplace(MeterAttributesEntity item) {
      Objects.requireNonNull(item);
      // The write runs inside a transaction. A null item is rejected before it starts.
      long rowId = ((Long)DBUtil.performBlocking(this.__db, false, true, new DaoCallBlock(10, this, item))).longValue();
      return rowId;
   }

   public MeterAttributesEntity getById(int maid) {
      MeterAttributesEntity entity = (MeterAttributesEntity)DBUtil.performBlocking(this.__db, true, false, new MeterQueries(maid, 14));
      return entity;
   }
}
