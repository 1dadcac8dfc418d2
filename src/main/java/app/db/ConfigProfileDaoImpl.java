package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.dispatch.DispatchFunction;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ConfigProfileDaoImpl implements ConfigProfileDao2 {
   public final RoomDatabase __db;
   public final InsertStatements __insertAdapterOfMeterProfile;

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public ConfigProfileDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertAdapterOfMeterProfile = new InsertStatements(7);
   }

   public Cursor getAllAsCursor() {
      // Returns every column, raw profile included. getAllWithoutRawProfile is the form that
      // leaves it out. The caller must close the cursor.
      Cursor cursor = this.__db.query(RoomSQLiteQuery.acquire("select * from configprofiles", 0));
      return cursor;
   }

   public Cursor getAllIds() {
      Cursor cursor = this.__db.query(RoomSQLiteQuery.acquire("SELECT cpid FROM configprofiles", 0));
      return cursor;
   }

   public MeterProfile[] getAllWithoutRawProfile() {
      MeterProfile[] entityArray = (MeterProfile[])DBUtil.performBlocking(this.__db, true, false, new DispatchFunction(24));
      return entityArray;
   }

   public String getRawProfileByCpid(int cpid) {
      // Read-only and outside a transaction, like the other lookups here.
      String rawProfile = (String)DBUtil.performBlocking(this.__db, true, false, new MeterQueries(cpid, 5));
      return rawProfile;
   }

   public long insertOrReplace(MeterProfile entity) {
      // A null entity is rejected before the write transaction starts. The boxed Long result is
      // unboxed to the row id.
      Objects.requireNonNull(entity);
      long rowId = ((Long)DBUtil.performBlocking(this.__db, false, true, new DaoCallBlock(1, this, entity))).longValue();
      return rowId;
   }

   public MeterProfile getById(int cpid) {
      MeterProfile entity = (MeterProfile)DBUtil.performBlocking(this.__db, true, false, new MeterQueries(cpid, 4));
      return entity;
   }
}
