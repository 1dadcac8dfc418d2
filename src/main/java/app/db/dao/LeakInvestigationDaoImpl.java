/*
 * Concrete leak investigation DAO over the leakinvestigations table, bound to one RoomDatabase.
 * Inserts and upload flags run through DBUtil.performBlocking as writable transactions. getById
 * and the unuploaded count run read-only with no transaction. The two id listings return open
 * Cursors from database.query for the caller to close.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.compose.foundation.text.contextmenu.internal.l_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.Collections;
import java.util.List;

public final class LeakInvestigationDaoImpl extends LeakInvestigationDao {
   public final DateTimeConverter __dateTimeConverter;
   public final RoomDatabase database;
   public final RouteInsertAdapter insertAdapter;

   public LeakInvestigationDaoImpl(final RoomDatabase __db) {
      super();
      this.__dateTimeConverter = new DateTimeConverter();
      this.database = __db;
      // The adapter is given this DAO instance at construction.
      this.insertAdapter = new RouteInsertAdapter(this, 1);
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public long insertOrReplace(final BaseEntity entity) {
      return insertOrReplace((LeakInvestigationEntity)entity);
   }

   @Override
   public long insertOrReplace(final LeakInvestigationEntity leak) {
      // getClass() acts as a null check: a null leak throws NullPointerException here, before any
      // database work starts.
      leak.getClass();
      final DbWriteAction action = new DbWriteAction(5, this, leak);
      // The result is unboxed from Long, inside a writable transaction.
      return (Long)DBUtil.performBlocking(this.database, false, true, action);
   }

   @Override
   public Cursor getUnuploadedIds() {
      // Lists only rows with uploaded=0; the caller must close the Cursor.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select leakinvestigationId from leakinvestigations where uploaded=0", 0);
      return this.database.query(statement);
   }

   @Override
   public Cursor getAllIds() {
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT leakinvestigationId FROM leakinvestigations", 0);
      return this.database.query(statement);
   }

   @Override
   public LeakInvestigationEntity getById(final int id) {
      final AutoCenterCallback action = new AutoCenterCallback(this, id, 0);
      // Read-only, outside a transaction; the action is given this DAO and the id.
      return (LeakInvestigationEntity)DBUtil.performBlocking(this.database, true, false, action);
   }

   @Override
   public int getUnuploadedCount() {
      final DbReadAction action = new DbReadAction(5);
      return (Integer)DBUtil.performBlocking(this.database, true, false, action);
   }

   @Override
   public void setAllAsUploaded(final int[] uids) {
      // For uids of length 2 the SQL ends "in (?,?)". The same array goes to the action to fill
      // those placeholders.
      final StringBuilder builder = l_2.r("UPDATE leakinvestigations set uploaded = 1 where leakinvestigationId in (");
      StringUtil.appendPlaceholders(builder, uids.length);
      String query = builder.append(")").toString();
      final DaoQueryFunction action = new DaoQueryFunction(query, uids, 4);
      DBUtil.performBlocking(this.database, false, true, action);
   }

   @Override
   public void setUploaded(final int leakInvestigationId) {
      // Single-row counterpart of setAllAsUploaded, run as a writable transaction.
      final IdQuery action = new IdQuery(leakInvestigationId, 11);
      DBUtil.performBlocking(this.database, false, true, action);
   }
}
