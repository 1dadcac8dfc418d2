package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

/**
 * Bound to the FailedRead table. getTableName always reports the tableName field.
 */
public abstract class FailedReadDao2 implements TrackedDao {
    public final ReaderTableName tableName = ReaderTableName.FailedRead;

    @Override
    public long insertOrReplace(EntityWithId readerEntity) {
        return insertOrReplace((FailedReadEntity) readerEntity);
    }

    public abstract void insert(FailedReadEntity failedReadEntity);

    public abstract void insertAll(List<FailedReadEntity> list);

    public abstract long insertOrReplace(FailedReadEntity failedReadEntity);

    public abstract int countForMeter(int i);

    public abstract void deleteAllFailedReads();

    public abstract void deleteById(Integer num);

    public abstract List<FailedReadEntity> getAllForMids(int[] iArr);

    @Override
    public abstract Cursor getAllIds();

    @Override
    public abstract FailedReadEntity getById(int i);

    @Override
    public ReaderTableName getTableName() {
        return this.tableName;
    }

    public abstract Cursor getUnuploadedFailedReadIds(int i, int i2);

    @Override
    public abstract int getUnuploadedCount();

    @Override
    public abstract Cursor getUnuploadedIds();

    public abstract List<Integer> getLatestFailedReadsMids();

    public abstract int getCount();

    public abstract int getCountForReloadProgress();

    public abstract int getFailedReadsForMeterOfType(int i, String str);

    @Override
    public abstract void setAllAsUploaded(int[] iArr);

    @Override
    public abstract void setUploaded(int i);
}
