/*
 * Declares data access for PrivateAccountDataEntity records by int id or pad id, with lookup,
 * per-pad count, typed and generic insert-or-replace, and a cursor over all ids.
 */
package app.db.dao;

import android.database.Cursor;

public interface PadPhotoDao extends BaseDao {
    PrivateAccountDataEntity getPadPhotoById(int padid);

    @Override
    DbEntity getById(int id);

    PrivateAccountDataEntity getForPadId(Integer padid);

    int getCountForPadId(Integer padid);

    @Override
    long insertOrReplace(DbEntity entity);

    long insertOrReplace(PrivateAccountDataEntity padPhoto);

    @Override
    Cursor getAllIds();
}
