package app.db;

import android.database.Cursor;

/**
 * The amrgroups table: AMR groups (renvi tia), keyed by gid.
 */
public interface ReferenceDao extends BaseDao<RenviTiaEntity> {

    /** The caller owns the returned cursor and must close it. */
    @Override
    Cursor getAllIds();

    @Override
    RenviTiaEntity getById(int id);

    @Override
    long insertOrReplace(RenviTiaEntity entity);
}
