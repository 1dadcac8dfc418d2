/*
 * Base class for the read-extra DAO. It fixes the table name returned by getTableName and sends
 * the generic DbEntity insert to the typed insertOrReplace. Lookups, read-id updates, deletes and
 * upload-state changes are left abstract.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class ReadExtraDao implements UserActionDao {
    public final ReaderTableName tableName = ReaderTableName.ReadExtra;

    @Override
    public long insertOrReplace(DbEntity entity) {
        // Any entity other than a ReadExtra throws ClassCastException here.
        return insertOrReplace((ReadExtra) entity);
    }

    @Override
    public abstract ReadExtra getById(int id);

    public abstract long insertOrReplace(ReadExtra entity);

    public abstract void insert(ReadExtra entity);

    public abstract List<ReadExtra> getByReadId(Integer clientReadId);

    public abstract ReadExtra getByTypeAndReadId(String extraType, Integer clientReadId);

    public abstract void updateReadId(Integer oldClientReadId, Integer newClientReadId);

    public abstract void deleteAllReadsExtras();

    public abstract void deleteById(Integer id);

    @Override
    public abstract Cursor getUnuploadedIds();

    @Override
    public abstract int getUnuploadedCount();

    @Override
    public abstract void setAllAsUploaded(int[] ids);

    @Override
    public abstract void setUploaded(int clientReadExtraId);

    @Override
    public abstract Cursor getAllIds();

    @Override
    public ReaderTableName getTableName() {
        // Always ReadExtra, fixed when the object is built.
        return tableName;
    }
}
