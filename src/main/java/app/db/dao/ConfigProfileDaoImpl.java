/*
 * Implements ConfigProfileDao2 on a RoomDatabase. Typed reads and writes are wrapped in task
 * objects and run through DBUtil.performBlocking. Reads are flagged read-only and run outside a
 * transaction, while writes run writable inside a transaction. The two cursor queries skip that
 * path and call database.query directly. The DbEntity overloads delegate to the typed methods by
 * casting.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.queries.DaoQueryFunction;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ConfigProfileDaoImpl implements ConfigProfileDao2 {
  public final RoomDatabase database;

  public final InsertAdapter insertionAdapter;

  public ConfigProfileDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new InsertAdapter(6);
  }

  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrReplace(final ConfigProfile configProfile) {
    // The write runs inside a transaction. The task's boxed Long result is unboxed, so a null
    // result would throw NullPointerException.
    return (Long) DBUtil.performBlocking(database, false, true, new DaoOperation(0, this, configProfile));
  }

  @Override
  public ConfigProfile getConfigProfileById(final int cpid) {
    return (ConfigProfile) DBUtil.performBlocking(database, true, false, new MeterQueryTask(cpid, 2));
  }

  @Override
  public DbEntity getById(final int id) {
    return (DbEntity) getConfigProfileById(id);
  }

  @Override
  public Cursor getAllAsCursor() {
    final String _sql = "select * from configprofiles";
    // Zero bind arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The returned Cursor is not closed here; the caller owns it and must close it.
    return database.query(_statement);
  }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT cpid FROM configprofiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.query(_statement);
  }

  @Override
  public ConfigProfile[] getAllWithoutRawProfile() {
    return (ConfigProfile[]) DBUtil.performBlocking(database, true, false, new DaoQueryFunction(17));
  }

  @Override
  public long insertOrReplace(final DbEntity configProfile) {
    // A DbEntity that is not a ConfigProfile fails here with ClassCastException.
    return insertOrReplace((ConfigProfile) configProfile);
  }

  @Override
  public String getRawProfileByCpid(final int cpid) {
    return (String) DBUtil.performBlocking(database, true, false, new MeterQueryTask(cpid, 3));
  }
}
