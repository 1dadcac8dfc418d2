/*
 * Declares the failed-read DAO contract for Room, tied to the ReaderTableName.FailedRead table
 * name that getTableName reports. A concrete subclass supplies all the queries, and the generic
 * insertOrReplace narrows its argument before forwarding to the typed overload.
 */
package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class FailedReadDao2 implements TrackedDao {
    /**
     * Set once per instance and never changed; getTableName returns this value.
     */
    public final ReaderTableName tableName = ReaderTableName.FailedRead;

    @Override
    public long insertOrReplace(EntityWithId readerEntity) {
        // Any entity that is not a FailedReadEntity throws ClassCastException here.
        return insertOrReplace((FailedReadEntity) readerEntity);
    }

    public abstract void insert(FailedReadEntity failedReadEntity);

    public abstract void insertAll(List<FailedReadEntity> failedReads);

    public abstract long insertOrReplace(FailedReadEntity failedReadEntity);

    public abstract int countForMeter(int mid);

    public abstract void deleteAllFailedReads();

    public abstract void deleteById(Integer failedReadId);

    public abstract List<FailedReadEntity> getAllForMids(int[] mids);

    @Override
    public abstract Cursor getAllIds();

    @Override
    public abstract FailedReadEntity getById(int failedReadId);

    @Override
    public ReaderTableName getTableName() {
        return this.tableName;
    }

    public abstract Cursor getUnuploadedFailedReadIds(int limit, int offset);

    @Override
    public abstract int getUnuploadedCount();

    @Override
    public abstract Cursor getUnuploadedIds();

    public abstract List<Integer> getLatestFailedReadsMids();

    public abstract int getCount();

    public abstract int getCountForReloadProgress();

    public abstract int getFailedReadsForMeterOfType(int mid, String type);

    @Override
    public abstract void setAllAsUploaded(int[] failedReadIds);

    @Override
    public abstract void setUploaded(int failedReadId);
}
