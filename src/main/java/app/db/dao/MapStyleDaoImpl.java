/*
 * Room-backed map style storage that passes each read or write to DBUtil.performBlocking as a
 * function object, several of them built with this DAO as an argument. Reads run read-only outside
 * a transaction, while insertAll and insertOrReplace run writable inside one. getAllIds skips that
 * path and returns a raw Cursor that the caller must close.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.queries.SwitchLambda;

import com.norvezo.reader.dbconverters.StyleMapLayerConverter;

import java.util.Collections;
import java.util.List;

public final class MapStyleDaoImpl implements MapStyleDao2 {
    public final RoomDatabase __db;
    public final DaoInsertAdapter __insertAdapterOfMapStyleEntity;
    public final StyleMapLayerConverter converter = new StyleMapLayerConverter();

    public MapStyleDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfMapStyleEntity = new DaoInsertAdapter(this, 1);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<MapStyleEntity> getAllForRoute() {
        return (List) DBUtil.performBlocking(this.__db, true, false, new SwitchLambda(this, 6));
    }

    @Override
    public Cursor getAllIds() {
        return this.__db.query(RoomSQLiteQuery.acquire("select mapstyleentityid from mapstyles", 0));
    }

    @Override
    public BaseEntity getById(int id) {
        return findById(id);
    }

    @Override
    public MapStyleEntity findById(final int mapStyleId) {
        return (MapStyleEntity) DBUtil.performBlocking(this.__db, true, false, new GetRoutePurposeById(this, mapStyleId, 1));
    }

    @Override
    public void insertAll(final List<MapStyleEntity> obj) {
        // A null list throws before the database is touched; an empty list still goes through the
        // write call.
        if (obj == null) {
            throw new NullPointerException();
        }
        DBUtil.performBlocking(this.__db, false, true, new WriteQuery(6, this, obj));
    }

    @Override
    public long insertOrReplace(BaseEntity obj) {
        // Any other BaseEntity subtype fails here with ClassCastException.
        return insertOrReplace((MapStyleEntity) obj);
    }

    @Override
    public long insertOrReplace(final MapStyleEntity obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        // The write yields a boxed Long id, which is unboxed here.
        return ((Long) DBUtil.performBlocking(this.__db, false, true, new WriteQuery(7, this, obj))).longValue();
    }
}
