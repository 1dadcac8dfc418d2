package app.db;

import android.database.Cursor;

import java.util.List;

public interface FenroFenDao extends BaseDao {
    @Override
    default long insertOrReplace(EntityWithId entity) {
        return insertOrReplace((FenroFen) entity);
    }

    @Override
    Cursor getAllIds();

    @Override
    FenroFen getById(int registerId);

    long insertOrReplace(FenroFen fenroFen);

    List<FenroFen> getAllForMaid(int meterActionId);
}
