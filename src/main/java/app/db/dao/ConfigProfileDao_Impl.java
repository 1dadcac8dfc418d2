/*
 * Gives Room-backed access to the configprofiles table. The typed lookups and the insert each wrap
 * their work in a function object, which DBUtil.performBlocking runs synchronously on the calling
 * thread. The two listing calls instead return a raw Cursor from RoomDatabase.query.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.functions.IndexedFunction;

import java.util.Collections;
import java.util.List;

public final class ConfigProfileDao_Impl implements ProfileDao {
  public final RoomDatabase __db;
  public final DaoInsertAdapter __insertionAdapterOfMeterProfile;

  public ConfigProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeterProfile = new DaoInsertAdapter(7);
  }

  @Override
  public long insertOrReplace(final DbEntity entity) {
    return insertOrReplace((MeterProfile) entity);
  }

  @Override
  public long insertOrReplace(final MeterProfile meterProfile) {
    final InsertOrReplaceFunction _insert = new InsertOrReplaceFunction(1, this, meterProfile);
    // The flags mark this as a write run inside a transaction. The block's result is the row id,
    // unboxed from Long.
    return (Long) DBUtil.performBlocking(__db, false, true, _insert);
  }

  @Override
  public MeterProfile getById(final int cpid) {
    final GetByIdFunction _query = new GetByIdFunction(cpid, 4);
    // Read-only and outside a transaction, unlike the insert above.
    return (MeterProfile) DBUtil.performBlocking(__db, true, false, _query);
  }

  @Override
  public Cursor getAllAsCursor() {
    final String _sql = "select * from configprofiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Cursor is returned open, and the caller must close it.
    return __db.query(_statement);
  }

  @Override
  public String getRawProfileByCpid(final int cpid) {
    final GetByIdFunction _query = new GetByIdFunction(cpid, 5);
    return (String) DBUtil.performBlocking(__db, true, false, _query);
  }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT cpid FROM configprofiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  @Override
  public MeterProfile[] getAllWithoutRawProfile() {
    final IndexedFunction _query = new IndexedFunction(25);
    return (MeterProfile[]) DBUtil.performBlocking(__db, true, false, _query);
  }

  /**
   * Empty list: none of these queries needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
