package app.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

/**
 * Every call blocks the calling thread in DBUtil.performBlocking. Lookups run as reads, and
 * deleteAll and insertOrReplace run as writes.
 */
public final class TypeDaoImpl implements TypeDao {
    public final RoomDatabase _db;
    public final InsertStatements helper;

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    public TypeDaoImpl(RoomDatabase _db) {
        this._db = _db;
        this.helper = new InsertStatements(26);
    }

    @Override
    public void deleteAll() {
        DatabaseTask _callable = new DatabaseTask(17);

        DBUtil.performBlocking((RoomDatabase) this._db, false, true, _callable);

    }

    @Override
    public List<RouteDataEntity> getAllTypes(String type) {
        DatabaseQuery callable = new DatabaseQuery(type, 8);

        Object result = DBUtil.performBlocking((RoomDatabase) this._db, true, false, callable);

        // The result is cast without checking, so a wrong element type only fails where the list
        // is used.
        return (List<RouteDataEntity>) result;
    }

    @Override
    public RouteDataEntity getById(Integer valueId) {
        // valueId is an Integer and may be null; it is passed to the query unchanged.
        ReaderQueryFunction callable = new ReaderQueryFunction(valueId, 8);
        Object result = DBUtil.performBlocking((RoomDatabase) this._db, true, false, callable);

        return (RouteDataEntity) result;
    }

    @Override
    public RouteDataEntity getByType(String type) {
        Object result = DBUtil.performBlocking((RoomDatabase) this._db, true, false, new DatabaseQuery(type, 9));

        return (RouteDataEntity) result;
    }

    @Override
    public RouteDataEntity getByValue(String value) {
        DatabaseQuery callable = new DatabaseQuery(value, 7);
        Object result = DBUtil.performBlocking((RoomDatabase) this._db, true, false, callable);

        return (RouteDataEntity) result;
    }

    @Override
    public List<Integer> getGetRouteDataIds() {
        DatabaseTask q = new DatabaseTask(16);
        return (List<Integer>) DBUtil.performBlocking((RoomDatabase) this._db, true, false,q);

    }

    @Override
    public long insertOrReplace(RouteDataEntity _entity) {
        LayerActionLambda _callable = new LayerActionLambda( 0, this,  _entity);

        // The result is unboxed, so a null from the block throws NullPointerException.
        return (Long) DBUtil.performBlocking((RoomDatabase) this._db, false, true, _callable);
    }


}
