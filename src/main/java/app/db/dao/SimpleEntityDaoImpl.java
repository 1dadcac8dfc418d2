/*
 * Room-backed SimpleEntityDao. insertAll, insertOrReplace and deleteAll run through
 * DBUtil.performBlocking as writable transactions. getAll runs read-only outside a transaction.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class SimpleEntityDaoImpl implements SimpleEntityDao {
   public final RoomDatabase database;
   public final InsertAdapter insertAdapter;

   public SimpleEntityDaoImpl(final RoomDatabase __db) {
      super();
      this.database = __db;
      this.insertAdapter = new InsertAdapter(27);
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void insertAll(final List<SimpleEntity> entities) {
      // A null list throws NullPointerException here, before the transaction opens.
      entities.getClass();
      final UserActionInsertAllAction action = new UserActionInsertAllAction(2, this, entities);
      DBUtil.performBlocking(this.database, false, true, action);
   }

   @Override
   public long insertOrReplace(final SimpleEntity entity) {
      // A null entity throws NullPointerException before any database work; the Long result is
      // unboxed below.
      entity.getClass();
      final UserActionInsertAllAction action = new UserActionInsertAllAction(1, this, entity);
      return (Long)DBUtil.performBlocking(this.database, false, true, action);
   }

   @Override
   public void deleteAll() {
      // Runs inside a writable transaction.
      final DbReadAction2 action = new DbReadAction2(21);
      DBUtil.performBlocking(this.database, false, true, action);
   }

   @Override
   public List<SimpleEntity> getAll() {
      // Read-only, with no transaction.
      final DbReadAction2 action = new DbReadAction2(20);
      return (List)DBUtil.performBlocking(this.database, true, false, action);
   }
}
