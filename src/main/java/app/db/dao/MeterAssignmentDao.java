/*
 * Data access contract for MeterAssignment rows: it keeps the inherited upsert, id cursor and
 * single lookup, and adds a list of all assignments for a given maid.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.List;

public interface MeterAssignmentDao extends EntityDao<MeterAssignment> {
    @Override
    long insertOrReplace(MeterAssignment meterAssignment);

    @Override
    Cursor getAllIds();

    @Override
    MeterAssignment getById(int id);

    List<MeterAssignment> getAllForMaid(int maid);
}
