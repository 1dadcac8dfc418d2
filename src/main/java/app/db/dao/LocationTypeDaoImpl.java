/*
 * Room-backed access to the location types table. Reads go through DBUtil.performBlocking as
 * read-only calls outside a transaction, and writes as writable calls inside one; each call is
 * handed a function object that receives the connection. getAllIds instead returns a raw Cursor
 * that the caller must close. The BaseEntity overloads cast and delegate to the typed methods.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class LocationTypeDaoImpl implements LocationCodeDao3 {
    public final RoomDatabase __db;
    public final SimpleInsertAdapter __insertAdapterOfLocationType;

    public LocationTypeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfLocationType = new SimpleInsertAdapter(14);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<LocationType> getAll() {
        // StatementRunner case 1 maps every row to a LocationType, and an empty table gives an
        // empty list.
        return (List) DBUtil.performBlocking(this.__db, true, false, new StatementRunner(1));
    }

    @Override
    public Cursor getAllIds() {
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT mltid  FROM locationtypes", 0));
    }

    @Override
    public BaseEntity getById(int id) {
        return findById(id);
    }

    @Override
    public int getCount() {
        return ((Integer) DBUtil.performBlocking(this.__db, true, false, new StatementRunner(0))).intValue();
    }

    @Override
    public long insertOrReplace(BaseEntity obj) {
        return insertOrReplace((LocationType) obj);
    }

    @Override
    public LocationType findById(final int mltid) {
        return (LocationType) DBUtil.performBlocking(this.__db, true, false, new ByIdQuery(mltid, 14));
    }

    @Override
    public long insertOrReplace(final LocationType obj) {
        // Null is rejected before any database work.
        if (obj == null) {
            throw new NullPointerException();
        }
        return ((Long) DBUtil.performBlocking(this.__db, false, true, new WriteQuery(5, this, obj))).longValue();
    }
}
