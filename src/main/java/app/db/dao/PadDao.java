/*
 * Declares data access for private account data entities: lookup and count by pad id, a replacing
 * insert, and the inherited id queries.
 */
package app.db.dao;

import android.database.Cursor;

public interface PadDao extends EntityDao<PrivateAccountDataEntity> {

    PrivateAccountDataEntity getForPadId(Integer padId);

    long insertOrReplace(final PrivateAccountDataEntity pad);

    int getCountForPadId(Integer padId);

    @Override
    Cursor getAllIds();

    @Override
    PrivateAccountDataEntity getById(int id);
}
