/*
 * Implements the meter action DAO over a Room database by handing each query and insert to a small
 * callable that runs through DBUtil.performBlocking. Lookups run read-only and writes run inside a
 * transaction. The callables receive this instance and reach back into its adapters and its shared
 * category converter, which turns the category value to and from text for both binding and
 * reading.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.serialization.polymorphic.ListLambda;

import com.norvezo.reader.db.MeterActionEntity;
import com.norvezo.reader.dbconverters.MeterActionCategoryConverter;

import java.util.Collections;
import java.util.List;

public final class MeterActionDaoImpl implements MeterActionDao {
    public final RoomDatabase __db;
    public final MeterActionInsertAdapter __insertAdapterOfMeterActionEntity;
    public final MeterActionInsertAdapter __insertionAdapterOfMeterActionEntity;
    public final MeterActionCategoryConverter meterActionCategoryConverter = new MeterActionCategoryConverter();

    public MeterActionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Kind 0 makes the adapter emit INSERT OR REPLACE and kind 1 emits INSERT OR ABORT. A
        // duplicate key therefore overwrites the row through the first adapter and fails the
        // statement through the second.
        this.__insertAdapterOfMeterActionEntity = new MeterActionInsertAdapter(this, 0);
        this.__insertionAdapterOfMeterActionEntity = new MeterActionInsertAdapter(this, 1);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public List<MeterActionEntity> getAllActions() {
        return (List<MeterActionEntity>) DBUtil.performBlocking(__db, true, false, new ListLambda(this, 9));
    }

    @Override
    public List<MeterActionEntity> getAllForMid(final int mid) {
        // Kind 1 lists every action whose mid matches and returns an empty list when none do.
        // getById below uses kind 0 to fetch one row by actiondId, or null.
        return (List<MeterActionEntity>) DBUtil.performBlocking(__db, true, false, new MeterActionQueryCallable(this, mid, 1));
    }

    @Override
    public Cursor getAllIds() {
        final String _sql = "SELECT actiondId FROM meteractions";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.query(_statement);
    }

    @Override
    public MeterActionEntity getById(final int id) {
        return (MeterActionEntity) DBUtil.performBlocking(__db, true, false, new MeterActionQueryCallable(this, id, 0));
    }

    @Override
    public void insert(final MeterActionEntity category) {
        DBUtil.performBlocking(__db, false, true, new MeterActionInsertAction(this, category, 0));
    }

    @Override
    public long insertOrReplace(final MeterActionEntity meterAction) {
        return (Long) DBUtil.performBlocking(__db, false, true, new MeterActionInsertAction(this, meterAction, 1));
    }
}
