/*
 * Room-backed data access for the failedreads table. Each method builds a query or a small action
 * object and runs it on the shared RoomDatabase through DBUtil.performBlocking. Lookups and counts
 * run read-only with no transaction; inserts, deletes and upload flags run writable inside a
 * transaction. The Cursor-returning methods go through database.query directly and hand the open
 * cursor to the caller. IN lists are built with StringUtil.appendPlaceholders, so the number of ?
 * marks matches the array passed to the action.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.compose.foundation.text.contextmenu.internal.l_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;

public final class FailedReadDao extends FailedReadDaoBase {

    /**
     * Every call in this class runs against this database, through performBlocking or query.
     */
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final InsertAdapter otherInsertAdapter;

    @Override
    public long insertOrReplace(BaseEntity entity) {
        return insertOrReplace((FailedReadEntity) entity);
    }

    @Override
    public FailedReadEntity getById(int id) {
        IdQuery action = new IdQuery(id, 10);
        // The flags true, false mean read-only with no transaction, as for every lookup here.
        return (FailedReadEntity) DBUtil.performBlocking(database, true, false, action);
    }

    @Override
    public long insertOrReplace(FailedReadEntity failedRead) {
        FailedReadInsertAction action = new FailedReadInsertAction(this, failedRead, 0);
        // Runs as a writable transaction; the boxed Long result is unboxed to the long return
        // value.
        return (Long) DBUtil.performBlocking(database, false, true, action);
    }

    public FailedReadDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new InsertAdapter(10);
        otherInsertAdapter = new InsertAdapter(11);
    }

    public static List<Class<?>> getRequiredConverters() {
        // This DAO declares no extra type converters, so the list is empty.
        return Collections.emptyList();
    }

    @Override
    public int countForMeter(int mid) {
        IdQuery action = new IdQuery(mid, 8);
        return (Integer) DBUtil.performBlocking(database, true, false, action);
    }

    @Override
    public void deleteAllFailedReads() {
        DbReadAction action = new DbReadAction(4);
        DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public void deleteById(Integer id) {
        NullableIdQuery action = new NullableIdQuery(id, 2);
        DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public List<FailedReadEntity> getAllForMids(int[] mids) {
        // For mids {4, 8, 15} the SQL becomes "... WHERE mid in (?,?,?)". The same array goes to
        // the action so each placeholder gets one value.
        StringBuilder builder = l_2.r("SELECT * FROM failedreads WHERE mid in (");
        StringUtil.appendPlaceholders(builder, mids.length);
        String query = builder.append(")").toString();
        DaoQueryFunction action = new DaoQueryFunction(query, mids, 3);
        return (List) DBUtil.performBlocking(database, true, false, action);
    }

    @Override
    public Cursor getAllIds() {
        // The 0 matches the query having no placeholders; the caller owns the returned Cursor and
        // must close it.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT failedreadid FROM failedreads", 0);
        return database.query(statement);
    }

    @Override
    public int getCount() {
        DbReadAction action = new DbReadAction(0);
        return (Integer) DBUtil.performBlocking(database, true, false, action);
    }

    @Override
    public int getCountForReloadProgress() {
        DbReadAction action = new DbReadAction(2);
        return (Integer) DBUtil.performBlocking(database, true, false, action);
    }

    @Override
    public int getFailedReadsForMeterOfType(int mid, String type) {
        MeterTypeQuery action = new MeterTypeQuery(mid, type, 0);
        return (Integer) DBUtil.performBlocking(database, true, false, action);
    }

    @Override
    public List<Integer> getLatestFailedReadsMids() {
        DbReadAction action = new DbReadAction(3);
        return (List) DBUtil.performBlocking(database, true, false, action);
    }

    @Override
    public int getUnuploadedCount() {
        DbReadAction action = new DbReadAction(1);
        return (Integer) DBUtil.performBlocking(database, true, false, action);
    }

    @Override
    public Cursor getUnuploadedFailedReadIds(int limit, int offset) {
        // There is no ORDER BY, so pages follow SQLite's own row order. For example, limit 50 and
        // offset 100 asks for rows 101 to 150 of that order.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select failedreadid from failedreads where uploaded = 0 limit ? offset ?",
                2);
        // Bind order must match the placeholders: limit is ?1 and offset is ?2.
        statement.bindLong(1, limit);
        statement.bindLong(2, offset);
        return database.query(statement);
    }

    @Override
    public Cursor getUnuploadedIds() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT failedreadid FROM failedreads WHERE uploaded=0", 0);
        return database.query(statement);
    }

    @Override
    public void insert(FailedReadEntity failedRead) {
        FailedReadInsertAction action = new FailedReadInsertAction(this, failedRead, 1);
        DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public void insertAll(List<FailedReadEntity> failedReads) {
        // The whole list goes to one action, so all rows are written inside a single writable
        // transaction.
        DbWriteAction action = new DbWriteAction(4, this, failedReads);
        DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public void setAllAsUploaded(int[] failedmids) {
        // The array values are matched against failedreadid, not against the mid column.
        StringBuilder builder = l_2.r("UPDATE failedreads set uploaded = 1 where failedreadid in (");
        StringUtil.appendPlaceholders(builder, failedmids.length);
        String query = builder.append(")").toString();
        DaoQueryFunction action = new DaoQueryFunction(query, failedmids, 2);
        DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public void setUploaded(int failedmid) {
        // Single-row counterpart of setAllAsUploaded, run as a writable transaction.
        IdQuery action = new IdQuery(failedmid, 9);
        DBUtil.performBlocking(database, false, true, action);
    }

}
