/*
 * Fixes the table name for a SyncableDao to ConfigurationResults and leaves every query to
 * subclasses. Typed MeterReadRecord insert and lookup sit beside the DbEntity overrides, along
 * with per-mid reads and the upload-tracking operations the sync interface declares.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class ConfigResultDao implements SyncableDao {
    /**
     * getTableName returns this field, so every subclass reports the same table.
     */
    public final ReaderTableName tableName = ReaderTableName.ConfigurationResults;

    @Override
    public ReaderTableName getTableName() {
        return tableName;
    }

    public abstract long insertOrReplace(MeterReadRecord meterReadRecord);

    @Override
    public abstract long insertOrReplace(DbEntity entity);

    public abstract MeterReadRecord getMeterReadRecordById(int readId);

    @Override
    public abstract DbEntity getById(int readId);

    public abstract List<MeterReadRecord> getAllForMid(int mid);

    public abstract MeterReadRecord getMostRecentUnuploadedForMid(int mid);

    @Override
    public abstract Cursor getAllIds();

    @Override
    public abstract Cursor getUnuploadedIds();

    @Override
    public abstract int getUnuploadedCount();

    @Override
    public abstract void setAllAsUploaded(int[] ids);

    @Override
    public abstract void setUploaded(int id);
}
