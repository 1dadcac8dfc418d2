/*
 * Abstract base for progress event storage, declaring delete, lookup, count and insert operations
 * for a concrete DAO to implement, plus the upload tracking that SyncableDao requires. Its only
 * concrete behaviour is getTableName, which returns the final field fixed to
 * ReaderTableName.ProgressEvent.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class ProgressEventDao2 implements SyncableDao {
    public final ReaderTableName tableName = ReaderTableName.ProgressEvent;

    public abstract void deleteAll();

    public abstract void deleteByMid(int mid);

    public abstract void deleteByMidAndEventType(int mid, String type);

    public abstract List<ProgressEventEntity> getAll();

    @Override
    public abstract Cursor getAllIds();

    public abstract ProgressEventEntity findById(int id);

    @Override
    public abstract BaseEntity getById(int id);

    public abstract ProgressEventEntity getByMeterAndType(int mid, String type);

    public abstract int getCount();

    @Override
    public ReaderTableName getTableName() {
        return this.tableName;
    }

    @Override
    public abstract int getUnuploadedCount();

    @Override
    public abstract Cursor getUnuploadedIds();

    public abstract long insert(ProgressEventEntity entity);

    public abstract long insertOrReplace(ProgressEventEntity entity);

    @Override
    public abstract long insertOrReplace(BaseEntity entity);

    /**
     * Takes an array of ids to mark in one call, where setUploaded marks a single id.
     */
    @Override
    public abstract void setAllAsUploaded(int[] ids);

    @Override
    public abstract void setUploaded(int id);
}
