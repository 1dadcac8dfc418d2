/*
 * Declares the data access for configuration-result rows, bound to the
 * ReaderTableName.ConfigurationResults table, with every query and upload-flag method left for a
 * subclass to implement.
 */
package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class ConfigurationResultDao2 implements TrackedDao {
    public final ReaderTableName tableName = ReaderTableName.ConfigurationResults;

    @Override
    public abstract Cursor getAllIds();

    @Override
    public abstract ReadingEntity getById(int id);

    @Override
    public abstract void setAllAsUploaded(int[] ids);

    @Override
    public abstract void setUploaded(int id);

    public abstract List<ReadingEntity> getAllForMid(int mid);

    public abstract ReadingEntity getMostRecentUnuploadedForMid(int mid);

    @Override
    public abstract int getUnuploadedCount();

    @Override
    public abstract Cursor getUnuploadedIds();

    public abstract long insertOrReplace(ReadingEntity readingEntity);

    @Override
    public long insertOrReplace(EntityWithId entityWithId) {
        // The cast accepts only a ReadingEntity; any other EntityWithId throws ClassCastException
        // before the typed overload runs.
        return insertOrReplace((ReadingEntity) entityWithId);
    }

    @Override
    public ReaderTableName getTableName() {
        return this.tableName;
    }
}
