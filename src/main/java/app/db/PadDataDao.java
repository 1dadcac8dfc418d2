package app.db;

import android.database.Cursor;

public interface PadDataDao extends BaseDao {
    @Override
    default long insertOrReplace(EntityWithId entityWithId) {
        return insertOrReplace((AccountDataEntity) entityWithId);
    }

    @Override
    Cursor getAllIds();

    @Override
    AccountDataEntity getById(int id);

    int getCountForPadId(Integer padId);

    AccountDataEntity getForPadId(Integer padId);

    long insertOrReplace(AccountDataEntity accountDataEntity);
}
