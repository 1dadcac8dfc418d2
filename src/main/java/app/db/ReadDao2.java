/*
 * Declares the data-access contract for stored reads in the Read table: queries by mid, read id
 * and serial, upload-tracking updates, counts, id cursors and inserts. Subclasses supply every
 * query. The class itself only fixes the table name it reports through TrackedDao and routes
 * TrackedDao's generic insert to the ReadEntity insert.
 */
package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class ReadDao2 implements TrackedDao {
    /**
     * Fixed at construction and returned unchanged by getTableName, so every instance reports the
     * Read table.
     */
    public final ReaderTableName tableName = ReaderTableName.Read;

    @Override
    public ReaderTableName getTableName() {
        return tableName;
    }

    public abstract void deleteAllReads();

    public abstract List<ReadEntity> getAllNonDeletedByDate();

    public abstract List<Integer> getReadsIdsByMid(int mid);

    public abstract boolean isUploaded(int readId);

    @Override
    public abstract void setUploaded(int readId);

    public abstract void setUploadedByReadId(Integer readId, boolean uploaded);

    public abstract void deleteByReadIdManualRead(int readId);

    public abstract Cursor getDistinctMidsUploadedSortedAsc(int[] args, int uploaded);

    public abstract Cursor getNonUploadedReadIds(int mid, int limit);

    public abstract int getUnuploadedReadCountForMid(int mid);

    public abstract int distinctUnuploadedMeterCount();

    public abstract ReadEntity getMostRecentReadForMid(int mid);

    public abstract Integer getLastNonDeletedReadIdForMeter(int mid);

    public abstract List<ReadEntity> getNonDeletedReadsWithAndSortedByMids(int[] mids);

    public abstract List<ReadEntity> getNonDeletedReadsByMidAndTimePaged(int mid, int pageSize);

    public abstract ReadEntity getReadById(Integer readId);

    public abstract List<ReadEntity> getReadsByMidForTests(int mid);

    public abstract List<ReadEntity> getReadsBySerialForTests(String serial);

    @Override
    public abstract Cursor getUnuploadedIds();

    @Override
    public abstract Cursor getAllIds();

    public abstract int getCountForReloadProgress();

    @Override
    public abstract int getUnuploadedCount();

    public abstract int getReadsCount();

    @Override
    public abstract void setAllAsUploaded(int[] readIds);

    @Override
    public abstract ReadEntity getById(int id);

    public abstract void insertAll(List<ReadEntity> readings);

    public abstract long insertOrReplace(ReadEntity reading);

    @Override
    public long insertOrReplace(EntityWithId entity) {
        // The cast makes this call resolve to the abstract ReadEntity overload instead of calling
        // this method again.
        return insertOrReplace((ReadEntity) entity);
    }
}
