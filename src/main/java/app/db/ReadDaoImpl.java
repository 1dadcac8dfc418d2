package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.dispatch.TaggedLambda;
import app.reader.lambdas.DispatchingLambda;

import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.dbconverters.DateTimeConverter;
import com.norvezo.reader.dbconverters.ReadTypeConverter;

import java.util.Collections;
import java.util.List;

/**
 * Reads go through performBlocking read-only with no transaction, and writes go through it
 * writable and inside a transaction. Cursor-returning methods call database.query directly
 * instead.
 */
public final class ReadDaoImpl extends ReadDao2 {

    public final ReadTypeConverter readConverter = new ReadTypeConverter();
    public final DateTimeConverter dateConverter = new DateTimeConverter();

    public final SelnoTecManager2 helper;

    public ReadDaoImpl(RoomDatabase database) {
        // database is assigned before this is handed to helper, so the field is already set when
        // helper receives the DAO.
        this.database = database;
        helper = new SelnoTecManager2(this, 7);
    }

    /**
     * This DAO needs no type converters supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public final RoomDatabase database;

    @Override
    public void setUploaded(final int readId) {
        ReadDaoQuery action = new ReadDaoQuery(readId, 6);
        DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public void setUploadedByReadId(final Integer readId, final boolean uploaded) {
        DispatchingFunction action = new DispatchingFunction(uploaded, readId, 0);
        DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public int getUnuploadedCount() {
        ReaderCountQuery query = new ReaderCountQuery(16);
        // Unboxing throws NullPointerException if the query block returns null.
        return (Integer) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<ReadEntity> getAllNonDeletedByDate() {
        TaggedLambda query = new TaggedLambda(this, 12);
        return (List<ReadEntity>) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public boolean isUploaded(final int readId) {
        ReadDaoQuery query = new ReadDaoQuery(readId, 3);
        return (Boolean) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public void insertAll(final List<ReadEntity> reads) {
        // getClass() throws NullPointerException on a null list before any database work starts.
        reads.getClass();
        ProgressLogging action = new ProgressLogging(26, this, reads);
        DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public int distinctUnuploadedMeterCount() {
        ReaderCountQuery query = new ReaderCountQuery(13);
        return (Integer) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public ReadEntity getById(final int readId) {
        ProvidedValue query = new ProvidedValue(this, readId, 0);
        return (ReadEntity) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public long insertOrReplace(EntityWithId entity) {
        // Bridge for BaseDao callers: any entity that is not a ReadEntity throws
        // ClassCastException.
        return insertOrReplace((ReadEntity) entity);
    }

    @Override
    public long insertOrReplace(ReadEntity entity) {
        // A null entity fails here with NullPointerException, not inside the write.
        entity.getClass();
        ProgressLogging action = new ProgressLogging(28, this, entity);
        return (Long) DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public int getReadsCount() {
        ReaderCountQuery query = new ReaderCountQuery(14);
        return (Integer) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public void deleteAllReads() {
        ReaderCountQuery action = new ReaderCountQuery(12);
        DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public List<ReadEntity> getReadsByMidForTests(final int mid) {
        ProvidedValue query = new ProvidedValue(this, mid, 2);
        return (List<ReadEntity>) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<Integer> getReadsIdsByMid(final int mid) {
        ReadDaoQuery query = new ReadDaoQuery(mid, 7);
        return (List<Integer>) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public int getUnuploadedReadCountForMid(final int mid) {
        ReadDaoQuery query = new ReadDaoQuery(mid, 4);
        return (Integer) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public void setAllAsUploaded(final int[] ids) {
        StringBuilder _stringBuilder = new StringBuilder("UPDATE reads set uploaded = 1 where readid in (");
        // One placeholder per id, so 3 ids give "in (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        String _query = _stringBuilder.append(")").toString();
        RequiredActionsBuilder action = new RequiredActionsBuilder(_query, ids, 10);
        DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public Cursor getDistinctMidsUploadedSortedAsc(final int[] mids, final int supportsUnicodeMid) {
        StringBuilder _stringBuilder = new StringBuilder("SELECT DISTINCT mid FROM reads WHERE uploaded = 1 AND mid IN (");
        final int _inputSize = mids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY mid ASC LIMIT ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // One argument per mid plus one for the limit. This must match the placeholders written
        // above.
        final int _argCount = _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item : mids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The LIMIT placeholder comes after every mid and is bound from supportsUnicodeMid. With 3
        // mids the SQL ends "IN (?,?,?) ORDER BY mid ASC LIMIT ?", binding mids at 1 to 3 and the
        // limit at 4.
        int _argIndex_1 = 1 + _inputSize;
        _statement.bindLong(_argIndex_1, supportsUnicodeMid);
        // This runs outside performBlocking, so no transaction wraps it. The caller owns the
        // returned Cursor and must close it.
        return database.query(_statement);
    }

    @Override
    public List<ReadEntity> getReadsBySerialForTests(final String readerSerialNumber) {
        ProgressLogging query = new ProgressLogging(27, this, readerSerialNumber);
        return (List<ReadEntity>) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public Cursor getAllIds() {
        // Returns every readId, deleted or not. The caller closes the Cursor.
        final String _sql = "SELECT readId FROM reads";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.query(_statement);
    }

    @Override
    public Integer getLastNonDeletedReadIdForMeter(final int meterId) {
        ReadDaoQuery query = new ReadDaoQuery(meterId, 5);
        return (Integer) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<ReadEntity> getNonDeletedReadsWithAndSortedByMids(final int[] mids) {
        StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM reads WHERE deleted = 0 AND mid IN (");
        final int _inputSize = mids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY mid");
        final String _sql = _stringBuilder.toString();
        DispatchingLambda query = new DispatchingLambda(this, _sql, mids, 5);
        return (List<ReadEntity>) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<ReadEntity> getNonDeletedReadsByMidAndTimePaged(final int mid, final int lastReadTime) {
        CaseDispatchFunction query = new CaseDispatchFunction(this, mid, lastReadTime, 1);
        return (List<ReadEntity>) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public void deleteByReadIdManualRead(final int readId) {
        ReadDaoQuery action = new ReadDaoQuery(readId, 8);
        DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public ReadEntity getMostRecentReadForMid(int mid) {
        ProvidedValue query = new ProvidedValue(this, mid, 1);
        return (ReadEntity) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public Cursor getNonUploadedReadIds(int limit, int offset) {
        final String _sql = "SELECT readid from reads where uploaded = 0 and deleted = 0 limit ? offset ?";
        final int _argCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // limit binds to the first placeholder and offset to the second. Swapping them returns a
        // different page.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        return database.query(_statement);
    }

    @Override
    public Cursor getUnuploadedIds() {
        // Returns only rows that are neither uploaded nor deleted. The caller closes the Cursor.
        final String _sql = "SELECT readId FROM reads WHERE reads.uploaded=0 AND reads.deleted=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.query(_statement);
    }


    @Override
    public int getCountForReloadProgress() {
        ReaderCountQuery query = new ReaderCountQuery(15);
        return (Integer) DBUtil.performBlocking(database, true, false, query);
    }


    @Override
    public ReadEntity getReadById(Integer id) {
        ProgressLogging query = new ProgressLogging(29, this, id);
        return (ReadEntity) DBUtil.performBlocking(database, true, false, query);
    }
}
