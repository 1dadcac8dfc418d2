/*
 * Defines progress-event access as a UserActionDao tied to the ProgressEvent table name. It
 * combines upload tracking (unuploaded ids and counts, marking rows uploaded singly or in bulk)
 * with per-meter and per-event-type lookups and deletes. The generic insertOrReplace downcasts to
 * ProgressEventEntity before delegating to the typed abstract overload.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class ProgressEventDao implements UserActionDao {
    /**
     * This value is fixed at construction, so getTableName returns the same constant for every
     * instance.
     */
    public final ReaderTableName tableName = ReaderTableName.ProgressEvent;

    @Override
    public ReaderTableName getTableName() {
        return tableName;
    }

    public abstract long insert(ProgressEventEntity entity);

    public abstract long insertOrReplace(ProgressEventEntity entity);

    @Override
    public long insertOrReplace(Identifiable entity) {
        return insertOrReplace((ProgressEventEntity) entity);
    }

    @Override
    public abstract ProgressEventEntity getById(int progressEventId);

    public abstract List<ProgressEventEntity> getAll();

    public abstract ProgressEventEntity getByMeterAndType(int meterId, String eventType);

    @Override
    public abstract Cursor getUnuploadedIds();

    @Override
    public abstract void setUploaded(int id);

    public abstract void deleteByMid(int meterId);

    public abstract void deleteByMidAndEventType(int meterId, String eventType);

    @Override
    public abstract Cursor getAllIds();

    public abstract void deleteAll();

    @Override
    public abstract void setAllAsUploaded(int[] Ids);

    @Override
    public abstract int getUnuploadedCount();

    public abstract int getCount();
}
