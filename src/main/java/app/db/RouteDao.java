package app.db;

import android.database.Cursor;

import java.util.List;

/**
 * The mapstyles table: the map styles the route offers.
 */
public interface RouteDao extends BaseDao {

    @Override
    MapStyleEntity getById(int id);

    List<MapStyleEntity> getAllForRoute();

    @Override
    Cursor getAllIds();

    void insertAll(List<MapStyleEntity> mapStyles);

    long insertOrReplace(MapStyleEntity entity);

    /** Casts to MapStyleEntity, so any other entity throws ClassCastException. */
    @Override
    default long insertOrReplace(EntityWithId entity) {
        return insertOrReplace((MapStyleEntity) entity);
    }
}
