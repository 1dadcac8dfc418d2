package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.AMRModeEntity;

import java.util.List;

/**
 * The amrmodes table: AMR vendor modes, each tied to a vendor mode id (amrvmid).
 */
public interface AmrModeDao extends BaseDao {

    void insert(AMRModeEntity item);

    void insertOnConflictIgnore(AMRModeEntity item);

    @Override
    Cursor getAllIds();

    @Override
    AMRModeEntity getById(int id);

    AMRModeEntity getForAmrvmid(Integer amrvmid);

    /** Modes seen on standard (not drive-by) outings. */
    List<AMRModeEntity> getAllStandard();

    /** Modes seen on drive-by outings. */
    List<AMRModeEntity> getAllDriveby();

    List<AMRModeEntity> getAll();

    long insertOrReplace(AMRModeEntity item);

    /** Casts to AMRModeEntity, so any other entity throws ClassCastException. */
    @Override
    default long insertOrReplace(EntityWithId entity) {
        return insertOrReplace((AMRModeEntity) entity);
    }
}
