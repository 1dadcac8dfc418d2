/*
 * Base class for the configuration-results DAO. It fixes the table name reported through
 * getTableName and routes the generic DbEntity insert to the typed abstract one. All queries and
 * upload-state updates are left to a subclass.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class ConfigurationResultDao implements UserActionDao {
    public final ReaderTableName tableName = ReaderTableName.ConfigurationResults;

    @Override
    public long insertOrReplace(DbEntity entity) {
        // Throws ClassCastException for any entity that isn't a ConfigurationResult.
        return insertOrReplace((ConfigurationResult) entity);
    }

    @Override
    public abstract ConfigurationResult getById(int id);

    public abstract long insertOrReplace(ConfigurationResult configurationResult);

    public abstract ConfigurationResult getMostRecentUnuploadedForMid(int mid);

    public abstract List<ConfigurationResult> getAllForMid(int mid);

    @Override
    public abstract Cursor getUnuploadedIds();

    @Override
    public abstract int getUnuploadedCount();

    @Override
    public abstract Cursor getAllIds();

    @Override
    public abstract void setAllAsUploaded(int[] ids);

    @Override
    public abstract void setUploaded(int clientId);

    @Override
    public ReaderTableName getTableName() {
        // Returns the value fixed at construction, ConfigurationResults.
        return tableName;
    }
}
