/*
 * Abstract base for partial read DAOs keyed by mid. It reports ReaderTableName.PartialRead as its
 * table and bridges the generic insert to the typed one. archiveExpired is built from two abstract
 * steps: it first asks for the expired unarchived mids, then archives those mids using the same
 * cutoff.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class PartialReadDao2 implements UserActionDao {

    public final ReaderTableName tableName = ReaderTableName.PartialRead;

    @Override
    public long insertOrReplace(BaseEntity entity) {
        return insertOrReplace((PartialReadEntity) entity);
    }

    @Override
    public ReaderTableName getTableName() {
        return tableName;
    }

    public abstract PartialReadEntity getActiveByMid(int mid);

    public abstract List<PartialReadEntity> getActiveForMids(int[] mids);

    @Override
    public abstract PartialReadEntity getById(int id);

    public abstract List<PartialReadEntity> getAllForMids(int[] mids);

    public abstract Cursor getActiveMids();

    public abstract long insertOrReplace(PartialReadEntity partialRead);

    public abstract void insertAll(List<PartialReadEntity> reads);

    @Override
    public abstract Cursor getAllIds();

    public abstract Cursor getAllMids();

    public abstract void deleteByMid(int mid);

    public abstract void deleteAll();

    @Override
    public abstract void setUploaded(int mid);

    @Override
    public abstract void setAllAsUploaded(int[] mids);

    @Override
    public abstract int getUnuploadedCount();

    @Override
    public abstract Cursor getUnuploadedIds();

    public abstract List<Integer> getExpiredUnarchivedMids(long cutoffMillis);

    public abstract void archive(List<Integer> mids, long cutoffMillis);

    /**
     * The lookup and the archive are separate calls with no transaction at this level. The list
     * from getExpiredUnarchivedMids is returned in every case, including when it is empty.
     */
    public List<Integer> archiveExpired(long cutoffMillis) {
        List<Integer> mids = getExpiredUnarchivedMids(cutoffMillis);
        // An empty list skips archive, so no UPDATE with an empty IN list is ever built here.
        if (!mids.isEmpty()) {
            archive(mids, cutoffMillis);
        }
        return mids;
    }

}
