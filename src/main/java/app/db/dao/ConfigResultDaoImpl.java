/*
 * Implements ConfigResultDao on a RoomDatabase for MeterReadRecord rows in the
 * configurationresults table. Most methods wrap a task object and run it synchronously through
 * DBUtil.performBlocking, then cast the untyped result back. Writes pass read-only false and run
 * in a transaction. Reads pass read-only true and use no transaction. The two id queries skip that
 * path and return a live Cursor from __db.query, which the caller must close. The DbEntity
 * overloads cast or delegate to the typed methods.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.p_2;

import app.queries.DaoQueryFunction;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigResultDaoImpl extends ConfigResultDao {
  public final RoomDatabase __db;

  public final InsertAdapter insertAdapter = new InsertAdapter(7);

  public ConfigResultDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public long insertOrReplace(MeterReadRecord reading) {
    // A null record fails here, before any database work starts.
    Objects.requireNonNull(reading);
    DaoOperation _acquire = new DaoOperation(1, this, reading);
    return (Long) DBUtil.performBlocking(__db, false, true, _acquire);
  }

  @Override
  public long insertOrReplace(DbEntity entity) {
    // Any entity that is not a MeterReadRecord throws ClassCastException.
    return insertOrReplace((MeterReadRecord) entity);
  }

  @Override
  public DbEntity getById(int id) {
    return getMeterReadRecordById(id);
  }

  @Override
  public MeterReadRecord getMeterReadRecordById(int id) {
    MeterQueryTask _acquire = new MeterQueryTask(id,7);
    return (MeterReadRecord) DBUtil.performBlocking(__db, true, false, _acquire);
  }

  @Override
  public List<MeterReadRecord> getAllForMid(int mid) {
    MeterQueryTask _acquire = new MeterQueryTask(mid,5);
    return (List<MeterReadRecord>) DBUtil.performBlocking(__db, true, false, _acquire);
  }

  @Override
  public void setAllAsUploaded(int[] confrsids) {
    StringBuilder _stringBuilder = androidx.compose.foundation.p_2.q("UPDATE configurationresults set uploaded = 1 where confrsid in (");
    final int _inputSize = confrsids.length;
    // Adds one ? per id, comma-separated, so three ids give "in (?,?,?)". A null array throws
    // NullPointerException on the length read above.
    p_2.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Kind 0 binds each id in order to those placeholders, steps once and returns null.
    SqlStatementAction _action = new SqlStatementAction(_sql, confrsids, 0);
    DBUtil.performBlocking(__db, false, true, _action);
  }

  @Override
  public void setUploaded(int confrsid) {
    MeterQueryTask _acquire = new MeterQueryTask(confrsid,4);
    DBUtil.performBlocking(__db, false, true, _acquire);
  }

  @Override
  public MeterReadRecord getMostRecentUnuploadedForMid(int mid) {
    MeterQueryTask _acquire = new MeterQueryTask(mid,6);
    return (MeterReadRecord) DBUtil.performBlocking(__db, true, false, _acquire);
  }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT confrsid from configurationresults";
    final RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  @Override
  public int getUnuploadedCount() {
    DaoQueryFunction _task = new DaoQueryFunction(18);
    return (Integer) DBUtil.performBlocking(__db, true, false, _task);
  }

  @Override
  public Cursor getUnuploadedIds() {
    final String _sql = "select confrsid from configurationresults where uploaded=0";
    final RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  // Reports that no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
