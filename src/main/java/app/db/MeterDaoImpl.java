package app.db;

import android.database.Cursor;

import androidx.compose.foundation.text.contextmenu.internal.l_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.dispatch.TaggedLambda;
import app.reader.lambdas.DispatchingLambda;

import com.norvezo.reader.dbconverters.CollectionMethodConverter;
import com.norvezo.reader.dbconverters.DateTimeConverter;
import com.norvezo.reader.dbconverters.ReadClassificationConverter;
import com.norvezo.reader.dbconverters.TagsConverter;

import java.util.Collections;
import java.util.List;

import sqlite.RawQuery;

/**
 * Room DAO for the meters table. DBUtil.performBlocking takes the database, then isReadOnly, then
 * inTransaction. Reads pass true, false, and writes pass false, true so they run inside a
 * transaction. Both forms block the calling thread.
 */
public final class MeterDaoImpl extends MeterDao2 {
    public final CollectionMethodConverter __collectionMethodConverter = new CollectionMethodConverter();
    public final ConfigurationResultInsertAdapter __insertionAdapterOfMeter;
    public final DateTimeConverter __dateTimeConverter = new DateTimeConverter();
    public final TagsConverter __tagsConverter = new TagsConverter();
    public final ReadClassificationConverter __readClassificationConverter = new ReadClassificationConverter();
    public final RoomDatabase __db;

    public MeterDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfMeter = new ConfigurationResultInsertAdapter(this, 4);
    }

    /**
     * No extra type converters are required, because the ones this DAO uses are held as fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void debugClearAllReplacedByMid() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(12);
        DBUtil.performBlocking(this.__db, false, true, databaseQueryFunction);
    }

    @Override
    public void debugClearSpecialInstructions() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(15);
        DBUtil.performBlocking(this.__db, false, true, databaseQueryFunction);
    }

    @Override
    public void debugDeleteNewAndChangedMeters() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(22);
        DBUtil.performBlocking(this.__db, false, true, databaseQueryFunction);
    }

    @Override
    public void deleteAll() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(23);
        DBUtil.performBlocking(this.__db, false, true, databaseQueryFunction);
    }

    @Override
    public void deleteMeter(int i) {
        MeterQueries meterQueries = new MeterQueries(i, 18);
        DBUtil.performBlocking(this.__db, false, true, meterQueries);
    }

    @Override
    public List<Integer> getAllDeletedOrReplacedMeters() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(13);
        return (List) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction);
    }

    @Override
    public List<MeterEntity> getAllForMidsAsc(int[] iArr) {
        // The number of ? placeholders equals the array length. SQLite limits host parameters per
        // statement, so the array must stay within that limit. An empty array gives "in ()", which
        // matches no rows.
        StringBuilder sbR = l_2.r("SELECT * FROM meters WHERE mid in (");
        StringUtil.appendPlaceholders(sbR, iArr.length);
        sbR.append(") ORDER BY mid ASC");
        DispatchingLambda dispatchingLambda = new DispatchingLambda(this, sbR.toString(), iArr, 3);
        return (List) DBUtil.performBlocking(this.__db, true, false, dispatchingLambda);
    }

    @Override
    public Cursor getAllIds() {
        // Runs outside performBlocking and returns a live Cursor. The caller owns it and must
        // close it. The same applies to the other Cursor-returning queries.
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT mid FROM meters", 0));
    }

    @Override
    public List<MeterDao2.MeterMiu> getAllMeterMius() {
        TaggedLambda taggedLambda = new TaggedLambda(this, 10);
        return (List) DBUtil.performBlocking(this.__db, true, false, taggedLambda);
    }

    @Override
    public List<MeterDao2.MeterSerial> getAllMeterSerials() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(19);
        return (List) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction);
    }

    @Override
    public List<Integer> getAllMids() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(20);
        return (List) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction);
    }

    @Override
    public Cursor getAllNonDeletedNorReplacedMeters() {
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT mid FROM meters WHERE replacedByMid = 0 AND deleted = 0", 0));
    }

    @Override
    public Cursor getAllNonUploadedMetersOrReadsMids(int i, int i2) {
        // UNION removes mids that appear in both tables. Bind indices start at 1: i is the limit
        // and i2 the offset. For example, i=100 and i2=200 skip 200 rows and return up to 100.
        RoomSQLiteQuery kAcquire = RoomSQLiteQuery.acquire("SELECT mid FROM meters WHERE uploaded = 0 UNION SELECT mid FROM reads WHERE uploaded = 0 limit ? offset ?", 2);
        kAcquire.bindLong(1, i);
        kAcquire.bindLong(2, i2);
        return this.__db.query(kAcquire);
    }

    @Override
    public int getBookmarkedCount() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(14);
        return ((Integer) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction)).intValue();
    }

    @Override
    public int getCountForReloadProgress() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(17);
        return ((Integer) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction)).intValue();
    }

    @Override
    public int getCountOfMetersWithSerial(String str) {
        DatabaseQuery databaseQuery = new DatabaseQuery(str, 5);
        return ((Integer) DBUtil.performBlocking(this.__db, true, false, databaseQuery)).intValue();
    }

    @Override
    public Cursor getDistinctGroups() {
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT DISTINCT `amrgid` FROM meters WHERE replacedByMid = 0 AND deleted = 0", 0));
    }

    @Override
    public List<Integer> getGroupMeterIds(int i) {
        MeterQueries meterQueries = new MeterQueries(i, 17);
        return (List) DBUtil.performBlocking(this.__db, true, false, meterQueries);
    }

    @Override
    public MeterEntity getMeterById(Integer num) {
        DaoCallBlock daoCallBlock = new DaoCallBlock(15, this, num);
        return (MeterEntity) DBUtil.performBlocking(this.__db, true, false, daoCallBlock);
    }

    @Override
    public Integer[] getMeterMidsRawQuery(RawQuery rawQuery) {
        // Copies the caller's RawQuery so its SQL and bindings can be handed to the block as one
        // RoomRawQuery.
        RoomSQLiteQuery k_2CopyFrom = RoomSQLiteQuery.copyFrom(rawQuery);
        RoomRawQuery roomRawQuery = k_2CopyFrom.toRoomRawQuery();
        DaoCallBlock daoCallBlock = new DaoCallBlock(13, roomRawQuery.getSql(), roomRawQuery);
        return (Integer[]) DBUtil.performBlocking(this.__db, true, false, daoCallBlock);
    }

    @Override
    public Integer[] getMeterOrRenviTiaIdsMatching(String str) {
        DatabaseQuery databaseQuery = new DatabaseQuery(str, 4);
        return (Integer[]) DBUtil.performBlocking(this.__db, true, false, databaseQuery);
    }

    @Override
    public List<MeterEntity> getMetersByIds(List<Integer> list) {
        // There is no ORDER BY here, unlike getAllForMidsAsc. Row order does not follow the list
        // order. The placeholder count is list.size().
        StringBuilder sbR = l_2.r("SELECT * FROM meters WHERE mid in (");
        StringUtil.appendPlaceholders(sbR, list.size());
        sbR.append(")");
        DispatchingLambda dispatchingLambda = new DispatchingLambda(this, sbR.toString(), list, 4);
        return (List) DBUtil.performBlocking(this.__db, true, false, dispatchingLambda);
    }

    @Override
    public List<MeterEntity> getMetersPaged(int i, int i2) {
        MeterPageQuery meterPageQuery = new MeterPageQuery(this, i, i2, 1);
        return (List) DBUtil.performBlocking(this.__db, true, false, meterPageQuery);
    }

    @Override
    public List<Integer> getMetersWithSkipRetainTag(int i, int i2) {
        QueryFunction queryFunction = new QueryFunction(i, i2, 1);
        return (List) DBUtil.performBlocking(this.__db, true, false, queryFunction);
    }

    @Override
    public Integer getMidBySerial(String str) {
        DatabaseQuery databaseQuery = new DatabaseQuery(str, 2);
        return (Integer) DBUtil.performBlocking(this.__db, true, false, databaseQuery);
    }

    @Override
    public Integer getMidBySerialOnActiveMeters(String str) {
        DatabaseQuery databaseQuery = new DatabaseQuery(str, 6);
        return (Integer) DBUtil.performBlocking(this.__db, true, false, databaseQuery);
    }

    @Override
    public List<Integer> getMidsForMeterProximityGroup(int i, int i2) {
        // Arguments are passed as (i2, i), the reverse of getMetersWithSkipRetainTag. Keep that
        // order when editing either method.
        QueryFunction queryFunction = new QueryFunction(i2, i, 2);
        return (List) DBUtil.performBlocking(this.__db, true, false, queryFunction);
    }

    @Override
    public Integer[] getMidsMatchingSerialText(String str) {
        DatabaseQuery databaseQuery = new DatabaseQuery(str, 3);
        return (Integer[]) DBUtil.performBlocking(this.__db, true, false, databaseQuery);
    }

    @Override
    public int getUnuploadedCount() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(21);
        return ((Integer) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction)).intValue();
    }

    @Override
    public Cursor getUnuploadedIds() {
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT mid FROM meters WHERE uploaded=0", 0));
    }

    @Override
    public List<MeterEntity> getUnuploadedMetersPaged(int i, int i2) {
        MeterPageQuery meterPageQuery = new MeterPageQuery(this, i, i2, 0);
        return (List) DBUtil.performBlocking(this.__db, true, false, meterPageQuery);
    }

    @Override
    public void insertAll(List<MeterEntity> list) {
        DaoCallBlock daoCallBlock = new DaoCallBlock(14, this, list);
        DBUtil.performBlocking(this.__db, false, true, daoCallBlock);
    }

    @Override
    public long insertOrReplace(EntityWithId entityWithId) {
        // Bridge for the generic interface. Passing anything other than a MeterEntity throws
        // ClassCastException.
        return insertOrReplace((MeterEntity) entityWithId);
    }

    @Override
    public long insertOrReplace(MeterEntity meterEntity) {
        DaoCallBlock daoCallBlock = new DaoCallBlock(12, this, meterEntity);
        return ((Long) DBUtil.performBlocking(this.__db, false, true, daoCallBlock)).longValue();
    }

    @Override
    public MeterEntity getById(int i) {
        MeterIdQuery meterIdQuery = new MeterIdQuery(this, i, 2);
        return (MeterEntity) DBUtil.performBlocking(this.__db, true, false, meterIdQuery);
    }

    @Override
    public Integer lastSavedAndNonDeletedNorReplacedNewMeterId() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(16);
        return (Integer) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction);
    }

    @Override
    public Integer lastSavedNewMeterId() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(18);
        return (Integer) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction);
    }

    @Override
    public void setAllAsUploaded(int[] iArr) {
        // Marks every listed mid as uploaded in one statement inside a transaction. The same
        // parameter-count limit applies to iArr.
        StringBuilder sbR = l_2.r("UPDATE meters set uploaded = 1 where mid in (");
        StringUtil.appendPlaceholders(sbR, iArr.length);
        sbR.append(")");
        IdListStatement idListStatement = new IdListStatement(sbR.toString(), iArr, 4);
        DBUtil.performBlocking(this.__db, false, true, idListStatement);
    }

    @Override
    public void setUploaded(int i) {
        MeterQueries meterQueries = new MeterQueries(i, 16);
        DBUtil.performBlocking(this.__db, false, true, meterQueries);
    }
}
