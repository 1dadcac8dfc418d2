/*
 * Room-style DAO for location codes that hands each operation to DBUtil.performBlocking as a small
 * callback object, with its integer kind choosing the query or adapter. Reads pass isReadOnly=true
 * and inTransaction=false, while both inserts pass false and true, so they run as writes inside a
 * transaction. Boxed results come back as Object and are cast or unboxed here. The two insert
 * adapters are built once in the constructor and reached by LocationCodeInsertCallback through
 * this instance.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.norvezo.reader.db.LocationCodeEntity;

import java.util.Collections;
import java.util.List;

public final class LocationCodeDaoImpl implements LocationCodeDao2 {
    public final RoomDatabase __db;
    /**
     * Used by insertOrReplace through callback kind 0, which returns the row id.
     */
    public final InsertAdapter __insertAdapterOflocationCodeEntity;
    /**
     * Used by insert through callback kind 1, which discards any id.
     */
    public final InsertAdapter __insertAdapterOflocationCodeEntity_1;

    public LocationCodeDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOflocationCodeEntity = new InsertAdapter(12);
        this.__insertAdapterOflocationCodeEntity_1 = new InsertAdapter(13);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final List<LocationCodeEntity> getAll() {
        DbReadAction dbReadAction = new DbReadAction(6);
        return (List) DBUtil.performBlocking(this.__db, true, false, dbReadAction);
    }

    @Override
    public final Cursor getAllIds() {
        // Runs directly on the RoomDatabase, outside performBlocking, and returns an open Cursor
        // that the caller owns and must close.
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT lid FROM locationcodes", 0));
    }

    @Override
    public final int getCount() {
        DbReadAction dbReadAction = new DbReadAction(7);
        Object blocking = DBUtil.performBlocking(this.__db, true, false, dbReadAction);
        // The callback's result arrives as a boxed Number, so it is unboxed here.
        return ((Number) blocking).intValue();
    }

    @Override
    public final void insert(LocationCodeEntity locationCodeEntity) {
        LocationCodeInsertCallback locationCodeInsertCallback = new LocationCodeInsertCallback(this, locationCodeEntity, 1);
        DBUtil.performBlocking(this.__db, false, true, locationCodeInsertCallback);
    }

    @Override
    public final long insertOrReplace(Identifiable entity) {
        // Bridges EntityDao's Identifiable signature to the typed overload; passing any other
        // entity type throws ClassCastException.
        return insertOrReplace((LocationCodeEntity) entity);
    }

    @Override
    public final long insertOrReplace(LocationCodeEntity locationCodeEntity) {
        LocationCodeInsertCallback locationCodeInsertCallback = new LocationCodeInsertCallback(this, locationCodeEntity, 0);
        Object blocking = DBUtil.performBlocking(this.__db, false, true, locationCodeInsertCallback);
        return ((Number) blocking).longValue();
    }

    @Override
    public final LocationCodeEntity getById(int id) {
        // The int and Integer overloads run different callbacks (IdQuery kind 12 versus
        // UserActionIdAction kind 3). Which one is called depends on the static type of the
        // argument at the call site.
        IdQuery idQuery = new IdQuery(id, 12);
        return (LocationCodeEntity) DBUtil.performBlocking(this.__db, true, false, idQuery);
    }

    @Override
    public final LocationCodeEntity getById(Integer id) {
        UserActionIdAction userActionIdAction = new UserActionIdAction(id, 3);
        return (LocationCodeEntity) DBUtil.performBlocking(this.__db, true, false, userActionIdAction);
    }
}
