/*
 * Room implementation of MeterFormatDao over the meterformat table. Inserts, single lookups and
 * the full list each run a function object through DBUtil.performBlocking, while getAllIds returns
 * an open Cursor.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class MeterFormatDao_Impl implements MeterFormatDao {
  public final RoomDatabase __db;
  public final DaoInsertAdapter __insertionAdapterOfMeterFormatEntity;

  public MeterFormatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeterFormatEntity = new DaoInsertAdapter(17);
  }

  @Override
  public long insertOrReplace(final DbEntity entity) {
    return insertOrReplace((MeterFormatEntity) entity);
  }

  @Override
  public long insertOrReplace(final MeterFormatEntity meterFormatEntity) {
    final InsertOrReplaceFunction _insert = new InsertOrReplaceFunction(11, this, meterFormatEntity);
    // A write run inside a transaction; the block's boxed Long result is the returned id.
    return (Long) DBUtil.performBlocking(__db, false, true, _insert);
  }

  @Override
  public MeterFormatEntity getById(final int id) {
    final GetByIdFunction _query = new GetByIdFunction(id, 15);
    return (MeterFormatEntity) DBUtil.performBlocking(__db, true, false, _query);
  }

  @Override
  public List<MeterFormatEntity> getAll() {
    final QueryAllFunction _query = new QueryAllFunction(11);
    // Unchecked cast: the element type depends on the QueryAllFunction block building
    // MeterFormatEntity items.
    return (List<MeterFormatEntity>) DBUtil.performBlocking(__db, true, false, _query);
  }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT mfid from meterformat";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Zero bind arguments. The caller owns the returned Cursor and must close it.
    return __db.query(_statement);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
