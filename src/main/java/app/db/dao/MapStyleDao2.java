/*
 * Contract for map style storage, adding typed lookup, bulk insert and insert-or-replace beside
 * the BaseEntity and Cursor methods it overrides from BaseDao.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.List;

public interface MapStyleDao2 extends BaseDao {
    List<MapStyleEntity> getAllForRoute();

    @Override
    Cursor getAllIds();

    MapStyleEntity findById(int id);

    @Override
    BaseEntity getById(int id);

    void insertAll(List<MapStyleEntity> entities);

    long insertOrReplace(MapStyleEntity entity);

    @Override
    long insertOrReplace(BaseEntity entity);
}
