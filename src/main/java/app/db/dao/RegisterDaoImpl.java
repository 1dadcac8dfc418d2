/*
 * Implements RegisterDao on a RoomDatabase for the meterregisters table. The insert and lookups
 * each build a task object, run it synchronously through DBUtil.performBlocking and cast the
 * untyped result back. Writes run in a transaction and reads run read-only. getAllIds instead
 * returns an open Cursor that the caller must close.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegisterDaoImpl implements RegisterDao {
  public final RoomDatabase __db;

  public final InsertAdapter insertAdapter = new InsertAdapter(17);

  public RegisterDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public long insertOrReplace(FenroFenEntity fenroFen) {
    // A null entity fails here, before the database is touched.
    Objects.requireNonNull(fenroFen);
    DaoOperation _acquire = new DaoOperation(14, this, fenroFen);
    return (Long) DBUtil.performBlocking(__db, false, true, _acquire);
  }

  @Override
  public long insertOrReplace(DbEntity entity) {
    // Any entity that is not a FenroFenEntity throws ClassCastException.
    return this.insertOrReplace((FenroFenEntity) entity);
  }

  @Override
  public FenroFenEntity getById_2(int _id) {
    MeterQueryTask _acquire = new MeterQueryTask(_id,20);
    return (FenroFenEntity) DBUtil.performBlocking(__db, true, false, _acquire);
  }

  @Override
  public DbEntity getById(int rowId) {
    return this.getById_2(rowId);
  }

  @Override
  public List<FenroFenEntity> getAllForMaid(int masterMid) {
    MeterQueryTask _acquire = new MeterQueryTask(masterMid,21);
    return (List<FenroFenEntity>) DBUtil.performBlocking(__db, true, false, _acquire);
  }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT registerid FROM meterregisters";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs outside performBlocking, so the caller owns and must close the returned cursor.
    return __db.query(_statement);
  }

  // Reports that no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
