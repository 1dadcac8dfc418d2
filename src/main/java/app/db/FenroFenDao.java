/*
 * Declares meterregisters access for FenroFenEntity. The generic insertOrReplace casts its
 * argument to FenroFenEntity and calls the typed overload.
 */
package app.db;

import android.database.Cursor;

import java.util.List;

public interface FenroFenDao extends BaseDao {
    @Override
    default long insertOrReplace(EntityWithId entity) {
        return insertOrReplace((FenroFenEntity) entity);
    }

    @Override
    Cursor getAllIds();

    @Override
    FenroFenEntity getById(int registerId);

    long insertOrReplace(FenroFenEntity fenroFen);

    List<FenroFenEntity> getAllForMaid(int meterActionId);
}
