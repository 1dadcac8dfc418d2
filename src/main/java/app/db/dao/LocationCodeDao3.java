/*
 * Declares data-access operations for LocationType records: lookup by int id, typed and generic
 * insert-or-replace, listing, counting, and a cursor over all ids.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.List;

public interface LocationCodeDao3 extends BaseDao {
    LocationType getLocationCodeById(int lid);

    @Override
    DbEntity getById(int id);

    @Override
    long insertOrReplace(DbEntity entity);

    long insertOrReplace(LocationType locationcode);

    List<LocationType> getAll();

    int getCount();

    @Override
    Cursor getAllIds();
}
