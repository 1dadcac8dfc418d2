/*
 * Implements the meter data access methods on a Room database. Each method either runs a query
 * block through DBUtil.performBlocking or runs SQL directly for a Cursor. Lookups and counts pass
 * isReadOnly true with no transaction. Inserts, updates and deletes pass isReadOnly false and run
 * inside a transaction. Blocks built with this DAO can reach its insertion adapter and converter
 * fields, while blocks built from plain values get no DAO reference. Methods that return a Cursor
 * hand it to the caller open. IN-list statements are built here, with one placeholder per input
 * element.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.serialization.polymorphic.ListLambda;
import app.ui.lambdas.DispatchLambda;

import com.norvezo.reader.dbconverters.CollectionMethodConverter;
import com.norvezo.reader.dbconverters.DateTimeConverter;
import com.norvezo.reader.dbconverters.ReadClassificationConverter;
import com.norvezo.reader.dbconverters.TagsConverter;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeterDaoImpl extends MeterDao {
  // Database that every block runs against, and the target of the direct Cursor queries.
  public final RoomDatabase __db;

  // Built in the constructor with a back-reference to this DAO.
  public final RouteInsertAdapter __insertionAdapterOfReadMidEntity;

  // Converter instances live on the DAO, so blocks that receive this DAO share one set per DAO.
  public final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  public final CollectionMethodConverter __collectionMethodConverter = new CollectionMethodConverter();

  public final TagsConverter __tagsConverter = new TagsConverter();

  public final ReadClassificationConverter __readClassificationConverter = new ReadClassificationConverter();

  // Field initializers run before the constructor body, so __db and all converter fields are
  // already set when the adapter receives this.
  public MeterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadMidEntity = new RouteInsertAdapter(this, 4);
  }

  // limit and page go to the block unchanged, and the block decides how a page maps to rows.
  @Override
  public List<ReadMidEntity> getMetersPaged(final int limit, final int page) {
    final MeterPageQueryBlock _block = new MeterPageQueryBlock(this, limit, page, 1);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  // Uses the same block class as getMetersPaged and differs only in the last constructor argument.
  @Override
  public List<ReadMidEntity> getUnuploadedMetersPaged(final int limit, final int page) {
    final MeterPageQueryBlock _block = new MeterPageQueryBlock(this, limit, page, 0);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  // Runs as a write inside a transaction, and the block's boxed Long result is unboxed to the
  // returned long.
  @Override
  public long insertOrReplace(final ReadMidEntity meter) {
    final TwoArgQueryBlock _block = new TwoArgQueryBlock(12, this, meter);
    return (Long) DBUtil.performBlocking(__db, false, true, _block);
  }

  // skip and retain go to the block in parameter order.
  @Override
  public List<Integer> getMetersWithSkipRetainTag(final int skip, final int retain) {
    final IntPairQueryBlock _block = new IntPairQueryBlock(skip, retain, 1);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  // The block gets this DAO, and its result is cast to a single entity.
  @Override
  public ReadMidEntity getById(final int id) {
    final MeterOwnerIntQueryBlock _block = new MeterOwnerIntQueryBlock(this, id, 2);
    return (ReadMidEntity) DBUtil.performBlocking(__db, true, false, _block);
  }

  // Takes no arguments, so nothing is bound here and the whole statement is chosen inside the
  // block.
  @Override
  public void debugClearAllReplacedByMid() {
    final MeterQueryBlock _block = new MeterQueryBlock(13);
    DBUtil.performBlocking(__db, false, true, _block);
  }

  @Override
  public void debugClearSpecialInstructions() {
    final MeterQueryBlock _block = new MeterQueryBlock(16);
    DBUtil.performBlocking(__db, false, true, _block);
  }

  @Override
  public void debugDeleteNewAndChangedMeters() {
    final MeterQueryBlock _block = new MeterQueryBlock(23);
    DBUtil.performBlocking(__db, false, true, _block);
  }

  @Override
  public void deleteAll() {
    final MeterQueryBlock _block = new MeterQueryBlock(24);
    DBUtil.performBlocking(__db, false, true, _block);
  }

  // mid is the block's only input, and the delete runs in a write transaction.
  @Override
  public void deleteMeter(final int mid) {
    final MeterIntQueryBlock _block = new MeterIntQueryBlock(mid, 18);
    DBUtil.performBlocking(__db, false, true, _block);
  }

  @Override
  public List<Integer> getAllDeletedOrReplacedMeters() {
    final MeterQueryBlock _block = new MeterQueryBlock(14);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  // For mids {3, 7, 9} the SQL becomes SELECT * FROM meters WHERE mid in (?,?,?) ORDER BY mid ASC,
  // and ListLambda receives the same array to bind in that order.
  @Override
  public List<ReadMidEntity> getAllForMidsAsc(final int[] mids) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM meters WHERE mid in (");
    StringUtil.appendPlaceholders(_stringBuilder, mids.length);
    final String _sql = _stringBuilder.append(") ORDER BY mid ASC").toString();
    final ListLambda _block = new ListLambda(this, _sql, mids, 3);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  // Direct query rather than a block, returning an open Cursor over every mid that the caller must
  // close.
  @Override
  public Cursor getAllIds() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT mid FROM meters", 0);
    return __db.query(_statement);
  }

  @Override
  public List<MeterDao.MidMiu> getAllMeterMius() {
    final DispatchLambda _block = new DispatchLambda(this, 10);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public List<MeterDao.MidSerial> getAllMeterSerials() {
    final MeterQueryBlock _block = new MeterQueryBlock(20);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public List<Integer> getAllMids() {
    final MeterQueryBlock _block = new MeterQueryBlock(21);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  // Only rows with both replacedByMid and deleted equal to 0 pass, so any nonzero value in either
  // column excludes the row.
  @Override
  public Cursor getAllNonDeletedNorReplacedMeters() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT mid FROM meters WHERE replacedByMid = 0 AND deleted = 0",
        0);
    return __db.query(_statement);
  }

  // UNION merges mids from both tables and drops duplicates, so a mid with unuploaded rows in both
  // tables appears once. LIMIT and OFFSET apply to the merged result: with limit 50 and offset
  // 100, the first 100 merged mids are skipped and up to 50 come back.
  @Override
  public Cursor getAllNonUploadedMetersOrReadsMids(final int limit, final int offset) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT mid FROM meters WHERE uploaded = 0 UNION SELECT mid FROM reads WHERE uploaded = 0 limit ? offset ?",
        2);
    // Placeholder indexes are 1-based and follow the SQL: index 1 takes the limit and index 2 the
    // offset.
    _statement.bindLong(1, limit);
    _statement.bindLong(2, offset);
    return __db.query(_statement);
  }

  @Override
  public int getBookmarkedCount() {
    final MeterQueryBlock _block = new MeterQueryBlock(15);
    return (Integer) DBUtil.performBlocking(__db, true, false, _block);
  }

  // The (Integer) cast unboxes to the int return value.
  @Override
  public int getCountForReloadProgress() {
    final MeterQueryBlock _block = new MeterQueryBlock(18);
    return (Integer) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public int getCountOfMetersWithSerial(final String serial) {
    final StringQueryBlock _block = new StringQueryBlock(serial, 5);
    return (Integer) DBUtil.performBlocking(__db, true, false, _block);
  }

  // Returns distinct amrgid values among rows with replacedByMid and deleted both 0, and the
  // caller owns the Cursor.
  @Override
  public Cursor getDistinctGroups() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT `amrgid` FROM meters WHERE replacedByMid = 0 AND deleted = 0",
        0);
    return __db.query(_statement);
  }

  @Override
  public List<Integer> getGroupMeterIds(final int groupId) {
    final MeterIntQueryBlock _block = new MeterIntQueryBlock(groupId, 17);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  // Takes a boxed Integer, unlike getById which takes an int, and returns one entity cast from the
  // block result.
  @Override
  public ReadMidEntity getMeterById(final Integer mid) {
    final TwoArgQueryBlock _block = new TwoArgQueryBlock(15, this, mid);
    return (ReadMidEntity) DBUtil.performBlocking(__db, true, false, _block);
  }

  // copyFrom copies the caller's SQL and bindings into a RoomSQLiteQuery, which is then converted
  // to a RoomRawQuery. The block receives both the SQL text and that raw query.
  @Override
  public Integer[] getMeterMidsRawQuery(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    final TwoArgQueryBlock _block = new TwoArgQueryBlock(13, _sql, _rawQuery);
    return (Integer[]) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public Integer[] getMeterOrRenviTiaIdsMatching(final String text) {
    final StringQueryBlock _block = new StringQueryBlock(text, 4);
    return (Integer[]) DBUtil.performBlocking(__db, true, false, _block);
  }

  // Follows the same IN-list pattern as getAllForMidsAsc, but sizes the list with mids.size() and
  // adds no ORDER BY, so for a list of two ids the SQL ends in (?,?).
  @Override
  public List<ReadMidEntity> getMetersByIds(final List<Integer> mids) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM meters WHERE mid in (");
    StringUtil.appendPlaceholders(_stringBuilder, mids.size());
    final String _sql = _stringBuilder.append(")").toString();
    final ListLambda _block = new ListLambda(this, _sql, mids, 4);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  // The boxed Integer return passes a null block result to the caller unchanged.
  @Override
  public Integer getMidBySerial(final String serial) {
    final StringQueryBlock _block = new StringQueryBlock(serial, 2);
    return (Integer) DBUtil.performBlocking(__db, true, false, _block);
  }

  // Same shape as getMidBySerial, but uses a different block variant for the serial.
  @Override
  public Integer getMidBySerialOnActiveMeters(final String serial) {
    final StringQueryBlock _block = new StringQueryBlock(serial, 6);
    return (Integer) DBUtil.performBlocking(__db, true, false, _block);
  }

  // The block takes mid before groupId, the reverse of this method's parameter order.
  @Override
  public List<Integer> getMidsForMeterProximityGroup(final int groupId, final int mid) {
    final IntPairQueryBlock _block = new IntPairQueryBlock(mid, groupId, 2);
    return (List) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public Integer[] getMidsMatchingSerialText(final String text) {
    final StringQueryBlock _block = new StringQueryBlock(text, 3);
    return (Integer[]) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public int getUnuploadedCount() {
    final MeterQueryBlock _block = new MeterQueryBlock(22);
    return (Integer) DBUtil.performBlocking(__db, true, false, _block);
  }

  // Checks only uploaded=0, whereas ReadDaoImpl.getUnuploadedIds also requires deleted=0.
  @Override
  public Cursor getUnuploadedIds() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT mid FROM meters WHERE uploaded=0", 0);
    return __db.query(_statement);
  }

  // The whole list goes to one block inside a single write transaction, so if the block throws,
  // none of its rows are committed.
  @Override
  public void insertAll(final List<ReadMidEntity> meters) {
    final TwoArgQueryBlock _block = new TwoArgQueryBlock(14, this, meters);
    DBUtil.performBlocking(__db, false, true, _block);
  }

  @Override
  public Integer lastSavedAndNonDeletedNorReplacedNewMeterId() {
    final MeterQueryBlock _block = new MeterQueryBlock(17);
    return (Integer) DBUtil.performBlocking(__db, true, false, _block);
  }

  @Override
  public Integer lastSavedNewMeterId() {
    final MeterQueryBlock _block = new MeterQueryBlock(19);
    return (Integer) DBUtil.performBlocking(__db, true, false, _block);
  }

  // For mids {4, 5} the SQL is UPDATE meters set uploaded = 1 where mid in (?,?), and the block
  // binds the array in order inside a write transaction.
  @Override
  public void setAllAsUploaded(final int[] mids) {
    final StringBuilder _stringBuilder = new StringBuilder("UPDATE meters set uploaded = 1 where mid in (");
    StringUtil.appendPlaceholders(_stringBuilder, mids.length);
    final String _sql = _stringBuilder.append(")").toString();
    final SqlIntArrayBlock _block = new SqlIntArrayBlock(_sql, mids, 5);
    DBUtil.performBlocking(__db, false, true, _block);
  }

  // Single-row counterpart of setAllAsUploaded, with mid as the block's only input.
  @Override
  public void setUploaded(final int mid) {
    final MeterIntQueryBlock _block = new MeterIntQueryBlock(mid, 16);
    DBUtil.performBlocking(__db, false, true, _block);
  }

  // Returns an empty immutable list, so no converter classes are declared as required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
