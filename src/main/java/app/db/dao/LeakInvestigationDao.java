/*
 * Abstract base for leak investigation DAOs. It fixes the table name reported through
 * UserActionDao to ReaderTableName.LeakInvestigation and routes the generic BaseEntity insert to
 * the typed overload a subclass implements. Every other query is left abstract.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

public abstract class LeakInvestigationDao implements UserActionDao {

    public final ReaderTableName tableName = ReaderTableName.LeakInvestigation;

    @Override
    public long insertOrReplace(BaseEntity entity) {
        return insertOrReplace((LeakInvestigationEntity) entity);
    }

    @Override
    public ReaderTableName getTableName() {
        return tableName;
    }

    @Override
    public abstract Cursor getUnuploadedIds();

    @Override
    public abstract Cursor getAllIds();

    @Override
    public abstract LeakInvestigationEntity getById(int id);

    public abstract long insertOrReplace(LeakInvestigationEntity leak);

    @Override
    public abstract int getUnuploadedCount();

    @Override
    public abstract void setAllAsUploaded(int[] uids);

    @Override
    public abstract void setUploaded(int leakInvestigationId);

}
