/*
 * Declares access to ConfigProfile records: typed insert and lookup by cpid alongside the DbEntity
 * overrides required by BaseDao, plus cursor queries and cpid-keyed reads.
 */
package app.db.dao;

import android.database.Cursor;

public interface ConfigProfileDao2 extends BaseDao {
    long insertOrReplace(ConfigProfile configProfile);

    @Override
    long insertOrReplace(DbEntity entity);

    ConfigProfile getConfigProfileById(int cpid);
    @Override
    DbEntity getById(int id);

    Cursor getAllAsCursor();

    @Override
    Cursor getAllIds();

    ConfigProfile[] getAllWithoutRawProfile();

    String getRawProfileByCpid(int cpid);
}
