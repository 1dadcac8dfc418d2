/*
 * Implements ProgressEventDao on Room by wrapping each operation in a case-numbered callable run
 * through DBUtil.performBlocking. Writes run in a transaction and reads on a read-only connection.
 * Two adapters are held: insertOrReplace goes through insertionAdapter and insert through
 * updateAdapter, both dispatched by ProgressEventInsertFunction. Methods returning a Cursor query
 * the database directly and leave closing to the caller. setAllAsUploaded builds its IN list per
 * call and executes it with DaoQueryFunction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;

public final class ProgressEventDaoImpl extends ProgressEventDao {
    public final RoomDatabase database;
    public final InsertAdapter insertionAdapter;
    /**
     * Used by insert, through the default branch of ProgressEventInsertFunction; insertOrReplace
     * uses insertionAdapter instead.
     */
    public final InsertAdapter updateAdapter;

    @Override
    public long insertOrReplace(Identifiable entity) {
        return insertOrReplace((ProgressEventEntity) entity);
    }

    @Override
    public long insertOrReplace(ProgressEventEntity entity) {
        // getClass makes a null entity throw NullPointerException before the transaction starts.
        entity.getClass();
        // Case 0 routes to insertionAdapter, and the row id it reports is returned as a Long.
        ProgressEventInsertFunction function = new ProgressEventInsertFunction(this, entity, 0);
        return (Long) DBUtil.performBlocking(
                this.database,
                false,
                true,
                function);
    }

    @Override
    public ProgressEventEntity getById(int id) {
        // DbQuery case 0 performs the single-row lookup by progress-event id on a read-only
        // connection.
        DbQuery query = new DbQuery(id, 0);
        return (ProgressEventEntity) DBUtil
                .performBlocking(this.database, true, false, query);
    }

    public ProgressEventDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertAdapter(22);
        this.updateAdapter = new InsertAdapter(23);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        // ReaderQueryCallback case 9 runs in a write transaction. The same class serves getAll,
        // getCount and getUnuploadedCount with cases 6, 7 and 8.
        ReaderQueryCallback callback = new ReaderQueryCallback(9);
        DBUtil.performBlocking(
                this.database,
                false,
                true,
                callback);
    }

    @Override
    public void deleteByMid(int meterId) {
        // Reuses the int-keyed IdQuery with case 28, keyed here by meter id rather than by
        // progress-event id.
        IdQuery query = new IdQuery(meterId, 28);
        DBUtil.performBlocking(
                this.database,
                false,
                true,
                query);
    }

    @Override
    public void deleteByMidAndEventType(int meterId, String eventType) {
        // MidAndTypeQuery case 2 deletes in a transaction, while case 1 in getByMeterAndType reads
        // the same meter id and event type pair.
        MidAndTypeQuery query = new MidAndTypeQuery(meterId, eventType, 2);
        DBUtil.performBlocking(
                this.database,
                false,
                true,
                query);
    }

    @Override
    public List<ProgressEventEntity> getAll() {
        ReaderQueryCallback callback = new ReaderQueryCallback(6);
        return (List<ProgressEventEntity>) DBUtil
                .performBlocking(this.database, true, false, callback);
    }

    @Override
    public Cursor getAllIds() {
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(
                        "SELECT progresseventId FROM progressevents",
                        0);
        return database.query(query);
    }

    @Override
    public ProgressEventEntity getByMeterAndType(int meterId, String eventType) {
        MidAndTypeQuery query = new MidAndTypeQuery(meterId, eventType, 1);
        return (ProgressEventEntity) DBUtil.performBlocking(
                this.database,
                true,
                false,
                query);
    }

    @Override
    public int getCount() {
        ReaderQueryCallback callback = new ReaderQueryCallback(7);
        // The callback result is cast to Integer and auto-unboxed into the int return value.
        return (Integer) DBUtil
                .performBlocking(this.database, true, false, callback);
    }

    @Override
    public int getUnuploadedCount() {
        ReaderQueryCallback callback = new ReaderQueryCallback(8);
        return (Integer) DBUtil.performBlocking(
                this.database,
                true,
                false,
                callback);
    }

    @Override
    public Cursor getUnuploadedIds() {
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(
                        "SELECT progresseventId FROM progressevents WHERE uploaded=0",
                        0);
        // Only rows whose uploaded column equals 0 are listed; the Cursor is opened outside
        // performBlocking and must be closed by the caller.
        return database.query(query);
    }

    @Override
    public long insert(ProgressEventEntity progressEvent) {
        progressEvent.getClass();
        // Case 1 falls into the default branch of ProgressEventInsertFunction, which uses
        // updateAdapter rather than insertionAdapter.
        ProgressEventInsertFunction function = new ProgressEventInsertFunction(this, progressEvent, 1);
        return (Long) DBUtil.performBlocking(
                this.database,
                false,
                true,
                function);
    }

    @Override
    public void setAllAsUploaded(int[] Ids) {
        // For three ids the statement becomes "UPDATE progressevents set uploaded = 1 where
        // progresseventId in (?,?,?)".
        StringBuilder builder = androidx.compose.foundation.text.contextmenu.internal.l_2.r("UPDATE progressevents set uploaded = 1 where progresseventId in (");
        StringUtil.appendPlaceholders(builder, Ids.length);
        String statement = builder.append(")").toString();
        // DaoQueryFunction case 10 binds Ids[0..2] to parameters 1..3 and steps once, all inside a
        // write transaction.
        DaoQueryFunction function = new DaoQueryFunction(statement, Ids, 10);
        DBUtil.performBlocking(
                this.database,
                false,
                true,
                function);
    }

    @Override
    public void setUploaded(int progressEventId) {
        // Handles one id through IdQuery case 29; setAllAsUploaded covers many ids in a single
        // statement.
        IdQuery query = new IdQuery(progressEventId, 29);
        DBUtil.performBlocking(
                this.database,
                false,
                true,
                query);
    }
}
