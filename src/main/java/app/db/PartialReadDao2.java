/*
 * Keeps partial reads in the partialreads table, keyed by meter id. getById forwards to getByMid,
 * and both id cursors select mid, so the generic id this DAO reports and accepts is the mid.
 * Single-mid and multi-mid operations share IdListStatement, with one mid wrapped in a one-element
 * array. Unuploaded counts, mid listings and the delete of every row go through
 * DatabaseQueryFunction. Everything runs via DBUtil.performBlocking, with writes inside a
 * transaction.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

public final class PartialReadDao2 extends PartialReadDaoBase {
  public final RoomDatabase __db;

  public final InsertStatements insertStatement;

  public PartialReadDao2(final RoomDatabase __db) {
    this.__db = __db;
    this.insertStatement = new InsertStatements(20);
  }

  // Routes the generic entity overload to the typed insert.
  @Override
  public long insertOrReplace(final EntityWithId entityWithId) {
    return insertOrReplace((PartialRead) entityWithId);
  }

  @Override
  public void deleteByMid(final int mid) {
    // Code 6 is also used by the two uploaded-flag updates below; only the SQL differs.
    final IdListStatement functionBlock = new IdListStatement("DELETE FROM partialreads WHERE mid = ?", new int[] {mid}, 6);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public void deleteAll() {
    final DatabaseQueryFunction functionBlock = new DatabaseQueryFunction(28);
    // Runs writable inside a transaction, so the delete of every row commits as one.
    androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public List<PartialRead> getAllForMids(final int[] mids) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM partialreads WHERE mid IN (");
    final int _inputSize = mids.length;
    // Mids {3, 7, 8} give SELECT * FROM partialreads WHERE mid IN (?,?,?).
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final IdListStatement functionBlock = new IdListStatement(_sql, mids, 5);
    return (List<PartialRead>)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public List<Integer> getAllMids() {
    final DatabaseQueryFunction functionBlock = new DatabaseQueryFunction(29);
    return (List<Integer>)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public PartialRead getByMid(final int mid) {
    // Code 5, the same form getAllForMids uses, returns a list. The first row is taken, or null if
    // there is none.
    final IdListStatement functionBlock = new IdListStatement("SELECT * FROM partialreads WHERE mid = ?", new int[] {mid}, 5);
    final List<PartialRead> rows = (List<PartialRead>)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
    return rows.isEmpty() ? null : rows.get(0);
  }

  @Override
  public PartialRead getById(final int mid) {
    // Delegates so that the TrackedDao id lookup resolves by mid.
    return getByMid(mid);
  }

  @Override
  public int getUnuploadedCount() {
    final DatabaseQueryFunction functionBlock = new DatabaseQueryFunction(27);
    return (Integer)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public long insertOrReplace(final PartialRead partialRead) {
    final ProgressLogging functionBlock = new ProgressLogging(21, this, partialRead);
    return (Long)androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public Cursor getUnuploadedIds() {
    final String _sql = "SELECT mid FROM partialreads WHERE uploaded=0";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    return __db.query(_statement);
  }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT mid FROM partialreads";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    return __db.query(_statement);
  }

  @Override
  public void insertAll(final List<PartialRead> partial) {
    // ProgressLogging code 20 receives this DAO and the list. Running inside one transaction makes
    // the whole list commit or roll back together.
    final ProgressLogging functionBlock = new ProgressLogging(20, this, partial);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public void setAllAsUploaded(final int[] mids) {
    final StringBuilder _stringBuilder = new StringBuilder("UPDATE partialreads SET uploaded=1 WHERE mid IN (");
    final int _inputSize = mids.length;
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final IdListStatement functionBlock = new IdListStatement(_sql, mids, 6);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public void setUploaded(final int mid) {
    // The single mid goes in a one-element array so it can reuse the IdListStatement code 6 form
    // that setAllAsUploaded uses.
    final IdListStatement functionBlock = new IdListStatement("UPDATE partialreads SET uploaded=1 WHERE mid = ?", new int[] {mid}, 6);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
