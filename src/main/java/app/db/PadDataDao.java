/*
 * Declares private account data access keyed by padId. Its default insertOrReplace narrows the
 * generic entity by cast, so any EntityWithId other than PrivateAccountDataEntity throws
 * ClassCastException.
 */
package app.db;

import android.database.Cursor;

public interface PadDataDao extends BaseDao {
    @Override
    default long insertOrReplace(EntityWithId entityWithId) {
        return insertOrReplace((PrivateAccountDataEntity) entityWithId);
    }

    @Override
    Cursor getAllIds();

    @Override
    PrivateAccountDataEntity getById(int id);

    int getCountForPadId(Integer padId);

    PrivateAccountDataEntity getForPadId(Integer padId);

    long insertOrReplace(PrivateAccountDataEntity accountDataEntity);
}
