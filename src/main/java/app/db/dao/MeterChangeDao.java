/*
 * Data access for meter changes, adding typed lookup by id, the non-cancelled changes of one
 * meter, and an insert-or-replace returning a long.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.List;

public interface MeterChangeDao extends BaseDao {
    @Override
    Cursor getAllIds();

    MeterChange getMeterChangeById(int id);

    @Override
    DbEntity getById(int id);

    List<MeterChange> getNonCancelledChangesForMeter(int meterId);

    long insertOrReplace(MeterChange entity);

    @Override
    long insertOrReplace(DbEntity entity);
}
