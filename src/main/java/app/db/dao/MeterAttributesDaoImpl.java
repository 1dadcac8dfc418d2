/*
 * Implements MeterAttributesDao on Room by handing case-numbered callables to
 * DBUtil.performBlocking. Inserts use DbWriteAction case 10 inside a write transaction. Lookups
 * run on a read-only connection, through IdQuery for an int id or SwitchLambda for a long maid.
 * The id listing returns a raw Cursor.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class MeterAttributesDaoImpl implements MeterAttributesDao {
    public final RoomDatabase database;
    public final InsertAdapter insertionAdapter;

    @Override
    public long insertOrReplace(Identifiable entity) {
        return insertOrReplace((MeterAttributesEntity) entity);
    }

    @Override
    public long insertOrReplace(MeterAttributesEntity meterAttributes) {
        // getClass makes a null argument fail immediately with NullPointerException, before a
        // transaction is opened.
        meterAttributes.getClass();
        DbWriteAction action = new DbWriteAction(10, this, meterAttributes);
        return (Long) DBUtil.performBlocking(
                this.database,
                false,
                true,
                action);
    }

    public MeterAttributesDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertAdapter(16);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public MeterAttributesEntity getById(int id) {
        IdQuery query = new IdQuery(id, 14);
        return (MeterAttributesEntity) DBUtil
                .performBlocking(this.database, true, false, query);
    }

    @Override
    public MeterAttributesEntity getById(long maid) {
        // Passes maid as a long to SwitchLambda case 0 instead of going through the int-keyed
        // IdQuery used by the other overload.
        SwitchLambda lambda = new SwitchLambda(maid, 0);
        return (MeterAttributesEntity) DBUtil
                .performBlocking(this.database, true, false, lambda);
    }

    @Override
    public Cursor getAllIds() {
        // Queries outside performBlocking and returns the live Cursor of maid values; closing it
        // is the caller's job.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT maid from meterattributes", 0);
        return database.query(query);
    }
}
