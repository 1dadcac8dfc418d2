/*
 * Declares the data access for read-extra rows, bound to the ReaderTableName.ReadExtra table. On
 * top of the overridden upload-tracking and id methods, it adds lookups by read id and by type
 * plus read id, moving extras from one read id to another, and deletion. The generic
 * insertOrReplace casts to ReadExtraEntity and forwards to the typed overload, so any other
 * EntityWithId throws ClassCastException.
 */
package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class ReadExtraDao2 implements TrackedDao {
    public final ReaderTableName tableName = ReaderTableName.ReadExtra;

    public abstract void deleteAllReadsExtras();

    public abstract void deleteById(Integer id);

    @Override
    public abstract Cursor getAllIds();

    @Override
    public abstract ReadExtraEntity getById(int id);

    public abstract ReadExtraEntity getByTypeAndReadId(String type, Integer readId);

    @Override
    public abstract int getUnuploadedCount();

    @Override
    public abstract Cursor getUnuploadedIds();

    public abstract void updateReadId(Integer oldId, Integer newId);

    @Override
    public abstract void setAllAsUploaded(int[] ids);

    @Override
    public abstract void setUploaded(int id);

    public abstract void insert(ReadExtraEntity readExtraEntity);

    public abstract long insertOrReplace(ReadExtraEntity readExtraEntity);

    @Override
    public long insertOrReplace(EntityWithId entityWithId) {
        return insertOrReplace((ReadExtraEntity) entityWithId);
    }

    public abstract List<ReadExtraEntity> getByReadId(Integer readId);

    @Override
    public ReaderTableName getTableName() {
        return this.tableName;
    }
}
