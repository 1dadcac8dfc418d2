/*
 * Base class for read-record DAOs. It fixes the table name to ReaderTableName.Read and declares
 * the lookup, paging, upload-tracking and delete operations a subclass must supply. The
 * UserActionDao methods are redeclared as abstract, so a subclass such as ReadDaoImpl implements
 * them together with the read-specific ones.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class ReadDaoBase implements UserActionDao<ReadEntity> {
    /**
     * getTableName returns this same final field, so the two always agree.
     */
    public final ReaderTableName tableName = ReaderTableName.Read;

    @Override
    public ReaderTableName getTableName() {
        return tableName;
    }

    @Override
    public abstract Cursor getUnuploadedIds();

    @Override
    public abstract Cursor getAllIds();

    @Override
    public abstract ReadEntity getById(int id);

    @Override
    public abstract int getUnuploadedCount();

    @Override
    public abstract long insertOrReplace(ReadEntity read);

    public abstract void insertAll(List<ReadEntity> entities);

    @Override
    public abstract void setAllAsUploaded(int[] uploadedItems);

    @Override
    public abstract void setUploaded(int id);

    public abstract void deleteAllReads();

    public abstract int getUnuploadedReadCountForMid(int mid);

    public abstract List<ReadEntity> getNonDeletedReadsWithAndSortedByMids(int[] mids);

    public abstract List<ReadEntity> getAllNonDeletedByDate();

    /**
     * Returns an open Cursor limited to limit rows, and the caller must close it.
     */
    public abstract Cursor getDistinctMidsUploadedSortedAsc(int[] mids, int limit);

    public abstract List<ReadEntity> getNonDeletedReadsByMidAndTimePaged(int mid, int limit);

    /**
     * limit and offset page through unuploaded read ids, and the caller owns the returned Cursor.
     */
    public abstract Cursor getNonUploadedReadIds(int limit, int offset);

    public abstract ReadEntity getReadById(Integer id);

    public abstract List<ReadEntity> getReadsBySerialForTests(String serial);

    public abstract int getReadsCount();

    public abstract List<Integer> getReadsIdsByMid(int mid);

    public abstract void deleteByReadIdManualRead(int manualReadId);

    public abstract int distinctUnuploadedMeterCount();

    /**
     * The parameter named readId is used as the single lookup key.
     */
    public abstract ReadEntity getMostRecentReadForMid(int readId);

    public abstract Integer getLastNonDeletedReadIdForMeter(int readId);

    public abstract List<ReadEntity> getReadsByMidForTests(int mid);

    public abstract int getReadCountForMid(int mid);

    /**
     * Takes a boxed id and an explicit flag, unlike setUploaded, which takes only an int id.
     */
    public abstract void setUploadedByReadId(Integer readId, boolean uploaded);

    public abstract int getCountForReloadProgress();

    /**
     * Answers for a single id.
     */
    public abstract boolean isUploaded(int id);
}
