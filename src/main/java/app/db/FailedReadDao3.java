/*
 * Implements the failed-reads store over the failedreads table of a RoomDatabase. Each method
 * builds a block over a SQLiteConnection and runs it through DBUtil.performBlocking. A block is
 * either an inline lambda or a helper such as DatabaseQueryFunction, IdListStatement,
 * ReaderQueryFunction, ProgressLogging or DaoInsertFunction, chosen by a numeric code. Reads run
 * read-only without a transaction, and writes run on a writable connection inside one. Methods
 * that return a Cursor query __db directly and leave the open cursor for the caller to close.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class FailedReadDao3 extends FailedReadDao2 {
  public final RoomDatabase __db;

  public final InsertStatements insertStatement;

  public final InsertStatements updateStatement;

  public FailedReadDao3(final RoomDatabase __db) {
    this.__db = __db;
    this.insertStatement = new InsertStatements(10);
    this.updateStatement = new InsertStatements(11);
  }

  // Routes the generic entity overload to the typed insert.
  @Override
  public long insertOrReplace(final EntityWithId entityWithId) {
    // An argument that is not a FailedReadEntity fails the cast with ClassCastException.
    return insertOrReplace((FailedReadEntity) entityWithId);
  }

  @Override
  public int countForMeter(final int mid) {
    final kotlin.jvm.functions.Function1<androidx.sqlite.SQLiteConnection, Integer> functionBlock = (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM failedreads WHERE mid = ?");
      try {
        _stmt.bindLong(1, mid);
        // COUNT(*) always yields one row, so the 0 fallback only covers a step that returns false.
        // The long count is narrowed to int.
        return _stmt.step() ? (int) _stmt.getLong(0) : 0;
      } finally {
        _stmt.close();
      }
    };
    // The arguments true, false run the block read-only and outside a transaction.
    return (int)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public void deleteAllFailedReads() {
    final DatabaseQueryFunction functionBlock = new DatabaseQueryFunction(3);
    // The arguments false, true run the delete on a writable connection inside a transaction, so
    // it commits as a unit.
    androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public void deleteById(final Integer failedreadid) {
    // The boxed id goes to ReaderQueryFunction with code 2, and the block runs as a write inside a
    // transaction.
    final ReaderQueryFunction functionBlock = new ReaderQueryFunction(failedreadid, 2);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public List<FailedReadEntity> getAllForMids(final int[] mids) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM failedreads WHERE mid in (");
    final int _inputSize = mids.length;
    // One placeholder is added per mid. For mids {4, 9} the SQL becomes SELECT * FROM failedreads
    // WHERE mid in (?,?), and the array is passed to IdListStatement with it.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final IdListStatement functionBlock = new IdListStatement(_sql, mids, 2);
    return (List<FailedReadEntity>)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public int getCount() {
    final kotlin.jvm.functions.Function1<androidx.sqlite.SQLiteConnection, Integer> functionBlock = (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM failedreads");
      try {
        return _stmt.step() ? (int) _stmt.getLong(0) : 0;
      } finally {
        _stmt.close();
      }
    };
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public int getCountForReloadProgress() {
    final DatabaseQueryFunction functionBlock = new DatabaseQueryFunction(1);
    // The cast to Integer is then unboxed to int, so a null block result would throw
    // NullPointerException here.
    return (Integer)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public List<Integer> getLatestFailedReadsMids() {
    final DatabaseQueryFunction functionBlock = new DatabaseQueryFunction(2);
    return (List<Integer>)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public FailedReadEntity getById(final int failedreadid) {
    // Reuses IdListStatement code 2, the same form getAllForMids uses, with a one-element id
    // array. The list that comes back yields its first row, or null when it is empty.
    final IdListStatement functionBlock = new IdListStatement("SELECT * FROM failedreads WHERE failedreadid = ?", new int[] {failedreadid}, 2);
    final List<FailedReadEntity> rows = (List<FailedReadEntity>)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
    return rows.isEmpty() ? null : rows.get(0);
  }

  @Override
  public int getFailedReadsForMeterOfType(final int mid, final String type) {
    final ReadingDbAction functionBlock = new ReadingDbAction(mid, type, 0);
    return (int)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public int getUnuploadedCount() {
    final DatabaseQueryFunction functionBlock = new DatabaseQueryFunction(0);
    return (Integer)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public long insertOrReplace(final FailedReadEntity failedReadEntity) {
    // The block's result is cast to Long and unboxed as the returned long. insert below uses code
    // 1 and discards the result.
    final DaoInsertFunction functionBlock = new DaoInsertFunction(this, failedReadEntity, 0);
    return (Long)androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public void insert(final FailedReadEntity failedReadEntity) {
    final DaoInsertFunction functionBlock = new DaoInsertFunction(this, failedReadEntity, 1);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public Cursor getUnuploadedFailedReadIds(final int uploadFailedReadsInBatchOf, final int skip) {
    // Pages through the unuploaded ids. With a batch of 50 and a skip of 100, the cursor holds at
    // most 50 ids that follow the first 100 matches.
    final String _sql = "select failedreadid from failedreads where uploaded = 0 limit ? offset ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uploadFailedReadsInBatchOf);
    _argIndex = 2;
    // The limit is bound to slot 1 and the offset to slot 2, in the order the placeholders appear.
    _statement.bindLong(_argIndex, skip);
    // The returned Cursor is open. The caller owns it and must close it.
    return __db.query(_statement);
  }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT failedreadid FROM failedreads";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    return __db.query(_statement);
  }

  @Override
  public Cursor getUnuploadedIds() {
    final String _sql = "SELECT failedreadid FROM failedreads WHERE uploaded=0";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    return __db.query(_statement);
  }

  @Override
  public void insertAll(final List<FailedReadEntity> failedreads) {
    // ProgressLogging code 4 receives this DAO and the whole list. Running inside one transaction
    // makes the batch commit or roll back together.
    final ProgressLogging functionBlock = new ProgressLogging(4, this, failedreads);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public void setAllAsUploaded(final int[] failedreadids) {
    final StringBuilder _stringBuilder = new StringBuilder("UPDATE failedreads set uploaded = 1 where failedreadid in (");
    final int _inputSize = failedreadids.length;
    // Three ids give UPDATE failedreads set uploaded = 1 where failedreadid in (?,?,?).
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final IdListStatement functionBlock = new IdListStatement(_sql, failedreadids, 1);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public void setUploaded(final int failedreadid) {
    // The Object result type lets the lambda return null, since the update has no value to report.
    final kotlin.jvm.functions.Function1<androidx.sqlite.SQLiteConnection, Object> functionBlock = (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("UPDATE failedreads SET uploaded = 1 WHERE failedreadid = ?");
      try {
        _stmt.bindLong(1, failedreadid);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    };
    androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports that this DAO needs no type converter classes.
    return Collections.emptyList();
  }
}
