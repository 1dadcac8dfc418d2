/*
 * Room-backed access to meter units: each read or write hands a small task object, chosen by an
 * integer kind, to DBUtil.performBlocking. Reads are flagged read-only outside a transaction, and
 * the insert runs writable inside one. The DbEntity overloads cast or forward to the typed
 * methods.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class MeterUnitDaoImpl implements MeterUnitDao2 {
    public final RoomDatabase database;
    public final InsertAdapter insertionAdapter;

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    public MeterUnitDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new InsertAdapter(18);
    }

    @Override
    public long insertOrReplace(MeterUnit2 meterUnit) {
        return ((Long) DBUtil.performBlocking(this.database, false, true, new DaoOperation(15, this, meterUnit))).longValue();
    }

    @Override
    public Cursor getAllIds() {
        // Runs directly on the database and returns an open Cursor, which the caller has to close.
        return this.database.query(RoomSQLiteQuery.acquire("SELECT muid FROM meterunits", 0));
    }

    @Override
    public DbEntity getById(int id) {
        return getMeterUnitById(id);
    }

    @Override
    public long insertOrReplace(DbEntity dbEntity) {
        // Casts without a check, so any other DbEntity type throws ClassCastException.
        return insertOrReplace((MeterUnit2) dbEntity);
    }

    @Override
    public List<MeterUnit2> getAllMeterUnits() {
        return (List) DBUtil.performBlocking(this.database, true, false, new StatementRunner(16));
    }

    @Override
    public MeterUnit2 getById_2(int id) {
        return getMeterUnitById(id);
    }

    public MeterUnit2 getMeterUnitById(int id) {
        return (MeterUnit2) DBUtil.performBlocking(this.database, true, false, new MeterQueryTask(id, 22));
    }
}
