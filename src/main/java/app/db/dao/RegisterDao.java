/*
 * Declares data access for FenroFenEntity records: a typed insert, lookup by id and listing by
 * masterMid, plus the generic DbEntity overloads and id cursor that it overrides from BaseDao.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.List;

public interface RegisterDao extends BaseDao {
    long insertOrReplace(FenroFenEntity readEntry);

    /**
     * The generic overload: RegisterDaoImpl casts the entity to FenroFenEntity.
     */
    @Override
    long insertOrReplace(DbEntity entity);

    FenroFenEntity getById_2(int _id);

    @Override
    DbEntity getById(int rowId);

    List<FenroFenEntity> getAllForMaid(int masterMid);

    @Override
    Cursor getAllIds();
}
