/*
 * Contract for route purpose access. Its default insertOrReplace casts a BaseEntity to
 * RoutePurposeEntity and calls the typed overload that implementations provide.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.List;

public interface RoutePurposeDao extends EntityDao {

    @Override
    default long insertOrReplace(BaseEntity entity) {
        return insertOrReplace((RoutePurposeEntity) entity);
    }

    List<RoutePurposeEntity> getAll();

    @Override
    RoutePurposeEntity getById(int id);

    @Override
    Cursor getAllIds();

    long insertOrReplace(RoutePurposeEntity routePurpose);

}
