/*
 * Implements the meter-format DAO on a RoomDatabase. getAll and getMeterFormatById run through
 * DBUtil.performBlocking as read-only, without a transaction. insertOrReplace runs writable inside
 * a transaction and unboxes the Long result. The BaseDao overloads cast and forward to the typed
 * methods.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class MeterFormatDaoImpl implements MeterFormatDao2 {

    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;

    public MeterFormatDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new InsertAdapter(16);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<MeterFormatEntity> getAll() {
        return (List) DBUtil.performBlocking(this.database, true, false, new StatementRunner(2));
    }

    @Override
    public Cursor getAllIds() {
        // Returns a live Cursor over every mfid, which the caller owns and must close. The query
        // takes no arguments, hence the 0 passed to acquire.
        return this.database.query(RoomSQLiteQuery.acquire("SELECT mfid from meterformat", 0));
    }

    @Override
    public DbEntity getById(int i) {
        return getMeterFormatById(i);
    }

    @Override
    public long insertOrReplace(DbEntity dbEntity) {
        // A DbEntity that is not a MeterFormatEntity fails this cast with ClassCastException.
        return insertOrReplace((MeterFormatEntity) dbEntity);
    }

    @Override
    public MeterFormatEntity getMeterFormatById(int i) {
        return (MeterFormatEntity) DBUtil.performBlocking(this.database, true, false, new MeterQueryTask(i, 16));
    }

    @Override
    public long insertOrReplace(MeterFormatEntity meterFormatEntity) {
        return ((Long) DBUtil.performBlocking(this.database, false, true, new DaoOperation(9, this, meterFormatEntity))).longValue();
    }
}
