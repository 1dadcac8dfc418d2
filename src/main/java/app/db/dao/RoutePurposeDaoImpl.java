/*
 * Room-backed route purpose DAO; getAllIds reads the srpid column of scheduledroutepurposes.
 * insertOrReplace runs through DBUtil.performBlocking as a writable transaction. getAll and
 * getById run read-only outside a transaction. getAllIds returns an open Cursor.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.serialization.polymorphic.ListLambda;
import com.norvezo.reader.dbconverters.FastTagsConverter;
import com.norvezo.reader.dbconverters.ProvisionningModeConverter;

import java.util.Collections;
import java.util.List;

public final class RoutePurposeDaoImpl implements RoutePurposeDao {
   /**
    * Both converters are created once in the constructor and live as long as the DAO.
    */
   public final ProvisionningModeConverter __provisionningModeConverter;
   public final FastTagsConverter __fastTagsConverter;
   public final RoomDatabase database;
   public final RouteInsertAdapter insertAdapter;

   public RoutePurposeDaoImpl(final RoomDatabase __db) {
      super();
      this.__provisionningModeConverter = new ProvisionningModeConverter();
      this.__fastTagsConverter = new FastTagsConverter();
      this.database = __db;
      this.insertAdapter = new RouteInsertAdapter(this, 8);
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public long insertOrReplace(final BaseEntity entity) {
      // Casts, then dispatches; other entity types throw ClassCastException.
      return insertOrReplace((RoutePurposeEntity)entity);
   }

   @Override
   public long insertOrReplace(final RoutePurposeEntity routePurpose) {
      // getClass() acts as a null check: null throws NullPointerException before any database
      // work.
      routePurpose.getClass();
      final UserActionInsertAllAction action = new UserActionInsertAllAction(3, this, routePurpose);
      // Writable transaction; the Long result is unboxed to long.
      return (Long)DBUtil.performBlocking(this.database, false, true, action);
   }

   @Override
   public List<RoutePurposeEntity> getAll() {
      final ListLambda action = new ListLambda(this, 14);
      // Read-only, outside a transaction; the action is given this DAO.
      return (List)DBUtil.performBlocking(this.database, true, false, action);
   }

   @Override
   public RoutePurposeEntity getById(final int id) {
      final AutoCenterCallback action = new AutoCenterCallback(this, id, 5);
      return (RoutePurposeEntity)DBUtil.performBlocking(this.database, true, false, action);
   }

   @Override
   public Cursor getAllIds() {
      // No placeholders, hence the 0; the caller must close the Cursor.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT srpid from scheduledroutepurposes", 0);
      return this.database.query(statement);
   }
}
