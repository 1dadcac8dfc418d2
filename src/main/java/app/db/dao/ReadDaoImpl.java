/*
 * Implements ReadDaoBase on a Room database in the same pattern as MeterDaoImpl. Most methods run
 * a query block through DBUtil.performBlocking, read-only and outside a transaction for lookups
 * and counts, and read-write inside a transaction for writes. Methods that return a Cursor run SQL
 * directly through __db.query and leave closing it to the caller. IN-list statements are built
 * here with one placeholder per element, and blocks constructed with this DAO can reach its
 * converters and insertion adapter.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.serialization.polymorphic.ListLambda;
import app.ui.lambdas.DispatchLambda;

import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.dbconverters.DateTimeConverter;
import com.norvezo.reader.dbconverters.ReadTypeConverter;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadDaoImpl extends ReadDaoBase {
  public final RoomDatabase __db;

  // Created in the constructor with a back-reference to this DAO.
  public final RouteInsertAdapter __insertionAdapterOfReadEntity;

  public final ReadTypeConverter __readTypeConverter = new ReadTypeConverter();

  public final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Field initializers have already set both converters by the time the adapter receives this.
  public ReadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadEntity = new RouteInsertAdapter(this, 7);
  }

  // Runs in a write transaction, and the block's boxed Long result is unboxed to the returned
  // long.
  @Override
  public long insertOrReplace(final ReadEntity read) {
    final TwoArgQueryBlock _block = new TwoArgQueryBlock(28, this, read);
    return (Long) DBUtil.performBlocking(__db, false, true, _block);
  }

  // The (Boolean) cast unboxes the block result to the returned boolean.
  @Override
  public boolean isUploaded(final int id) {
    final ReadIntQueryBlock _block = new ReadIntQueryBlock(id, 3);
    return (Boolean) DBUtil.performBlocking(__db, true, false, _block);
  }

  // The block takes the flag before the id, the reverse of this method's parameter order.
  @Override
  public void setUploadedByReadId(final Integer readId, final boolean uploaded) {
    final UploadedFlagUpdateBlock _block = new UploadedFlagUpdateBlock(uploaded, readId, 0);
    DBUtil.performBlocking(__db, false, true, _block);
  }

  @Override
  public ReadEntity getById(final int id) {
    final ReadOwnerIntQueryBlock _block = new ReadOwnerIntQueryBlock(this, id, 0);
    return (ReadEntity) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public void deleteAllReads() {
    final ReadQueryBlock _block = new ReadQueryBlock(12);
    DBUtil.performBlocking(__db, false, true, _block);
  }

  // manualReadId is the block's only input, and the delete runs in a write transaction.
  @Override
  public void deleteByReadIdManualRead(final int manualReadId) {
    final ReadIntQueryBlock _block = new ReadIntQueryBlock(manualReadId, 9);
    DBUtil.performBlocking(__db, false, true, _block);
  }

  @Override
  public int distinctUnuploadedMeterCount() {
    final ReadQueryBlock _block = new ReadQueryBlock(13);
    return (Integer) DBUtil.performBlocking(__db, true, false, _block);
  }

  // Direct query over every readId, returning an open Cursor that the caller must close.
  @Override
  public Cursor getAllIds() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT readId FROM reads", 0);
    return __db.query(_statement);
  }

  @Override
  public List<ReadEntity> getAllNonDeletedByDate() {
    final DispatchLambda _block = new DispatchLambda(this, 12);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public int getCountForReloadProgress() {
    final ReadQueryBlock _block = new ReadQueryBlock(15);
    return (Integer) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public Cursor getDistinctMidsUploadedSortedAsc(final int[] mids, final int limit) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT DISTINCT mid FROM reads WHERE uploaded = 1 AND mid IN (");
    final int _inputSize = mids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = _stringBuilder.append(") ORDER BY mid ASC LIMIT ").append("?").toString();
    // There is one slot per mid plus one for LIMIT. For example, mids {2, 5, 8} with limit 2 gives
    // _argCount 4, and the SQL ends in IN (?,?,?) ORDER BY mid ASC LIMIT ?.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding starts at index 1 because SQLite placeholder indexes are 1-based.
    int _argIndex = 1;
    for (int _item : mids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // the limit is bound after all mid placeholders
    _statement.bindLong(_argCount, limit);
    // The caller owns the returned Cursor.
    return __db.query(_statement);
  }

  // The boxed Integer return passes a null block result through unchanged.
  @Override
  public Integer getLastNonDeletedReadIdForMeter(final int readId) {
    final ReadIntQueryBlock _block = new ReadIntQueryBlock(readId, 5);
    return (Integer) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public ReadEntity getMostRecentReadForMid(final int readId) {
    final ReadOwnerIntQueryBlock _block = new ReadOwnerIntQueryBlock(this, readId, 1);
    return (ReadEntity) DBUtil.performBlocking(__db, true, false, _block);
  }

  // mid and limit go to the block in parameter order.
  @Override
  public List<ReadEntity> getNonDeletedReadsByMidAndTimePaged(final int mid, final int limit) {
    final ReadPageQueryBlock _block = new ReadPageQueryBlock(this, mid, limit, 1);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  // For mids {1, 4} the SQL is SELECT * FROM reads WHERE deleted = 0 AND mid IN (?,?) ORDER BY
  // mid. Rows with a nonzero deleted value are dropped, and the rest come out with equal mids
  // adjacent in ascending order.
  @Override
  public List<ReadEntity> getNonDeletedReadsWithAndSortedByMids(final int[] mids) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM reads WHERE deleted = 0 AND mid IN (");
    StringUtil.appendPlaceholders(_stringBuilder, mids.length);
    final String _sql = _stringBuilder.append(") ORDER BY mid").toString();
    final ListLambda _block = new ListLambda(this, _sql, mids, 5);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  // Matches only rows with uploaded and deleted both 0. The limit binds to index 1 and the offset
  // to index 2, so limit 20 with offset 40 returns up to 20 ids after skipping 40.
  @Override
  public Cursor getNonUploadedReadIds(final int limit, final int offset) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT readid from reads where uploaded = 0 and deleted = 0 limit ? offset ?",
        2);
    _statement.bindLong(1, limit);
    _statement.bindLong(2, offset);
    return __db.query(_statement);
  }

  // Takes a boxed Integer, unlike getById which takes an int.
  @Override
  public ReadEntity getReadById(final Integer id) {
    final TwoArgQueryBlock _block = new TwoArgQueryBlock(29, this, id);
    return (ReadEntity) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public int getReadCountForMid(final int mid) {
    final ReadIntQueryBlock _block = new ReadIntQueryBlock(mid, 8);
    return (Integer) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public List<ReadEntity> getReadsByMidForTests(final int mid) {
    final ReadOwnerIntQueryBlock _block = new ReadOwnerIntQueryBlock(this, mid, 2);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public List<ReadEntity> getReadsBySerialForTests(final String serial) {
    final TwoArgQueryBlock _block = new TwoArgQueryBlock(27, this, serial);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public int getReadsCount() {
    final ReadQueryBlock _block = new ReadQueryBlock(14);
    return (Integer) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public List<Integer> getReadsIdsByMid(final int mid) {
    final ReadIntQueryBlock _block = new ReadIntQueryBlock(mid, 7);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public int getUnuploadedCount() {
    final ReadQueryBlock _block = new ReadQueryBlock(16);
    return (Integer) DBUtil.performBlocking(__db, true, false, _block);
  }

  // Requires deleted=0 as well as uploaded=0, so deleted reads never appear here.
  @Override
  public Cursor getUnuploadedIds() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT readId FROM reads WHERE reads.uploaded=0 AND reads.deleted=0",
        0);
    return __db.query(_statement);
  }

  @Override
  public int getUnuploadedReadCountForMid(final int mid) {
    final ReadIntQueryBlock _block = new ReadIntQueryBlock(mid, 4);
    return (Integer) DBUtil.performBlocking(__db, true, false, _block);
  }

  // All entities go to one block in a single write transaction, so a failure inside the block
  // commits none of them.
  @Override
  public void insertAll(final List<ReadEntity> entities) {
    final TwoArgQueryBlock _block = new TwoArgQueryBlock(26, this, entities);
    DBUtil.performBlocking(__db, false, true, _block);
  }

  // Matches on readid: for uploadedItems {10, 11} the SQL is UPDATE reads set uploaded = 1 where
  // readid in (?,?), bound in array order.
  @Override
  public void setAllAsUploaded(final int[] uploadedItems) {
    final StringBuilder _stringBuilder = new StringBuilder("UPDATE reads set uploaded = 1 where readid in (");
    StringUtil.appendPlaceholders(_stringBuilder, uploadedItems.length);
    final String _sql = _stringBuilder.append(")").toString();
    final SqlIntArrayBlock _block = new SqlIntArrayBlock(_sql, uploadedItems, 12);
    DBUtil.performBlocking(__db, false, true, _block);
  }

  // Single-id counterpart of setAllAsUploaded, run in a write transaction.
  @Override
  public void setUploaded(final int id) {
    final ReadIntQueryBlock _block = new ReadIntQueryBlock(id, 6);
    DBUtil.performBlocking(__db, false, true, _block);
  }

  // Returns an empty immutable list, so no converter classes are declared as required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
