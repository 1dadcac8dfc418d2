package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.dispatch.TaggedLambda;

import com.norvezo.reader.db.MeterActionEntity;
import com.norvezo.reader.dbconverters.MeterActionCategoryConverter;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class MeterActionDaoImpl implements MeterActionDao2 {
   /**
    * Shared by both insert adapters, which read it through their dao field at bind time.
    */
   public final MeterActionCategoryConverter categoryConverter = new MeterActionCategoryConverter();
   public final RoomDatabase database;
   public final MeterActionInsertAdapter abortInsertAdapter;
   public final MeterActionInsertAdapter replaceInsertAdapter;

   /**
    * Empty because the category converter is built here as a field rather than supplied from
    * outside.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public MeterActionDaoImpl(RoomDatabase database) {
      this.database = database;
      // Variant 0 gives the REPLACE statement and 1 the ABORT one, matching the field names.
      this.replaceInsertAdapter = new MeterActionInsertAdapter(this, 0);
      this.abortInsertAdapter = new MeterActionInsertAdapter(this, 1);
   }

   public MeterActionEntity getById(int id) {
      MeterActionEntity entity = (MeterActionEntity)DBUtil.performBlocking(this.database, true, false, new MeterActionQueryFunction(this, id, 0));
      return entity;
   }

   public List<MeterActionEntity> getAllActions() {
      List<MeterActionEntity> actions = (List)DBUtil.performBlocking(this.database, true, false, new TaggedLambda(this, 9));
      return actions;
   }

   public List<MeterActionEntity> getAllForMid(int mid) {
      List<MeterActionEntity> actions = (List)DBUtil.performBlocking(this.database, true, false, new MeterActionQueryFunction(this, mid, 1));
      return actions;
   }

   public Cursor getAllIds() {
      // The caller must close the returned cursor.
      Cursor cursor = this.database.query(RoomSQLiteQuery.acquire("SELECT actiondId FROM meteractions", 0));
      return cursor;
   }

   public void insert(MeterActionEntity entity) {
      Objects.requireNonNull(entity);
      // insert and insertOrReplace differ only in the variant handed to MeterActionInsertFunction.
      // insert ignores the returned value.
      DBUtil.performBlocking(this.database, false, true, new MeterActionInsertFunction(this, entity, 0));
   }

   public long insertOrReplace(MeterActionEntity entity) {
      Objects.requireNonNull(entity);
      long rowId = ((Long)DBUtil.performBlocking(this.database, false, true, new MeterActionInsertFunction(this, entity, 1))).longValue();
      return rowId;
   }
}
