/*
 * Room-backed implementation of FailedReadDaoBase for the failedreads table. Each method either
 * builds SQL inline or creates a callable and runs it through DBUtil.performBlocking: read-only
 * for queries, and inside a transaction for updates, inserts and deletes. Single-row inserts go
 * through FailedReadWriteAction, which reads this object's public insertAdapter and upsertAdapter,
 * so both fields must be set before any insert. Methods that return a Cursor query the database
 * directly and leave closing it to the caller.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.queries.DaoQueryFunction;

import java.util.Collections;
import java.util.List;

public final class FailedReadDaoImpl extends FailedReadDaoBase {
    public final RoomDatabase __db;
    public final InsertAdapter insertAdapter;
    public final InsertAdapter upsertAdapter;

    public FailedReadDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new InsertAdapter(10);
        this.upsertAdapter = new InsertAdapter(11);
    }

    @Override
    public void setAllAsUploaded(int[] ids) {
        StringBuilder sbQ = androidx.compose.foundation.p_2.q("UPDATE failedreads set uploaded = 1 where failedreadid in (");
        // For three ids this builds 'in (?,?,?)'. SqlStatementAction with kind 1 receives the ids
        // array with the SQL and runs as a write transaction.
        StringUtil.appendPlaceholders(sbQ, ids.length);
        sbQ.append(")");
        DBUtil.performBlocking(this.__db, false, true, new SqlStatementAction(sbQ.toString(), ids, 1));
    }

    @Override
    public int getUnuploadedCount() {
        return ((Number) DBUtil.performBlocking(this.__db, true, false, new DaoQueryFunction(23))).intValue();
    }

    @Override
    public Cursor getUnuploadedFailedReadIds(int limit, int offset) {
        // Two arguments are declared to match the two 1-based binds below. With limit 50 and
        // offset 100, the cursor yields the 101st through 150th unuploaded ids.
        RoomSQLiteQuery mAcquire = RoomSQLiteQuery.acquire("select failedreadid from failedreads where uploaded = 0 limit ? offset ?", 2);
        mAcquire.bindLong(1, limit);
        mAcquire.bindLong(2, offset);
        return this.__db.query(mAcquire);
    }

    @Override
    public void setUploaded(int failedReadId) {
        DBUtil.performBlocking(this.__db, false, true, new MeterQueryTask(failedReadId, 10));
    }

    @Override
    public void deleteById(Integer mid) {
        DBUtil.performBlocking(this.__db, false, true, new DaoQuery(2, mid));
    }

    @Override
    public List<FailedRead2> getAllForMids(int[] mids) {
        // The placeholder count follows mids.length, and a read-only SqlStatementAction with kind
        // 2 receives the same SQL and array.
        StringBuilder sbQ = androidx.compose.foundation.p_2.q("SELECT * FROM failedreads WHERE mid in (");
        StringUtil.appendPlaceholders(sbQ, mids.length);
        sbQ.append(")");
        return (List) DBUtil.performBlocking(this.__db, true, false, new SqlStatementAction(sbQ.toString(), mids, 2));
    }

    @Override
    public int countForMeter(int meterId) {
        // The callable returns a boxed count, which is narrowed through Number.intValue.
        return ((Number) DBUtil.performBlocking(this.__db, true, false, new MeterQueryTask(meterId, 9))).intValue();
    }

    @Override
    public int getFailedReadsForMeterOfType(int meterId, String scanDateType) {
        return ((Number) DBUtil.performBlocking(this.__db, true, false, new DatabaseQuery(meterId, scanDateType, 0))).intValue();
    }

    @Override
    public void deleteAllFailedReads() {
        DBUtil.performBlocking(this.__db, false, true, new DaoQueryFunction(26));
    }

    @Override
    public int getCount() {
        return ((Number) DBUtil.performBlocking(this.__db, true, false, new DaoQueryFunction(22))).intValue();
    }

    @Override
    public List<Integer> getLatestFailedReadsMids() {
        return (List) DBUtil.performBlocking(this.__db, true, false, new DaoQueryFunction(25));
    }

    @Override
    public int getCountForReloadProgress() {
        return ((Number) DBUtil.performBlocking(this.__db, true, false, new DaoQueryFunction(24))).intValue();
    }

    @Override
    public Cursor getAllIds() {
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT failedreadid FROM failedreads", 0));
    }

    @Override
    public Cursor getUnuploadedIds() {
        // Only rows whose uploaded flag is 0 are selected, and setAllAsUploaded removes rows from
        // this set by writing uploaded = 1.
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT failedreadid FROM failedreads WHERE uploaded=0", 0));
    }

    @Override
    public void insert(FailedRead2 failedRead) {
        // Kind 1 sends the row through upsertAdapter.insert and returns nothing, while
        // insertOrReplace below uses kind 0 and insertAdapter to obtain the row id.
        DBUtil.performBlocking(this.__db, false, true, new FailedReadWriteAction(this, failedRead, 1));
    }

    @Override
    public long insertOrReplace(FailedRead2 failedRead) {
        return ((Number) DBUtil.performBlocking(this.__db, false, true, new FailedReadWriteAction(this, failedRead, 0))).longValue();
    }

    @Override
    public long insertOrReplace(DbEntity dbEntity) {
        // A DbEntity that is not a FailedRead2 throws ClassCastException at this cast.
        return insertOrReplace((FailedRead2) dbEntity);
    }

    @Override
    public DbEntity getById(int id) {
        return getById_2(id);
    }

    @Override
    public FailedRead2 getById_2(int id) {
        return (FailedRead2) DBUtil.performBlocking(this.__db, true, false, new MeterQueryTask(id, 11));
    }

    @Override
    public void insertAll(List<FailedRead2> failedReads) {
        // The whole list goes to one DaoOperation, so every row is written within a single
        // performBlocking transaction.
        DBUtil.performBlocking(this.__db, false, true, new DaoOperation(3, this, failedReads));
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
