/*
 * Declares navigation response storage on top of BaseDao, adding bounds-record queries and updates
 * of a response's exit point and progress.
 */
package app.db;

import android.database.Cursor;

import java.util.List;

public interface NavigationResponseDao2 extends BaseDao {
    /**
     * Narrows the generic BaseDao insert to this entity; passing any other EntityWithId throws
     * ClassCastException.
     */
    @Override
    default long insertOrReplace(EntityWithId entity) {
        return insertOrReplace((NavigationResponseEntity) entity);
    }

    long insertOrReplace(NavigationResponseEntity navigationResponseEntity);

    @Override
    Cursor getAllIds();

    @Override
    NavigationResponseEntity getById(int id);

    List<NavigationBoundsRecord> getAllDataTuplesReversed();

    NavigationBoundsRecord getMostRecentTuple();

    void writeExitPointOnEntity(long navigationResponseId, double latitude, double longitude);

    void writeProgressToEntity(long navigationResponseId, String progress);
}
