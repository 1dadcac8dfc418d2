/*
 * Abstract DAO contract for leak-investigation rows. It fixes the table name to
 * ReaderTableName.LeakInvestigation and leaves upload tracking, id listing, and single-row reads
 * and writes to a subclass.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

public abstract class LeakInvestigationDaoBase implements SyncableDao {
    public abstract long insertOrReplace(LeakInvestigationEntity entity);
    @Override
    public abstract Cursor getAllIds();
    @Override
    public abstract void setAllAsUploaded(int[] ids);
    @Override
    public abstract void setUploaded(int id);
    @Override
    public abstract Cursor getUnuploadedIds();
    @Override
    public abstract int getUnuploadedCount();
    public abstract LeakInvestigationEntity getById_2(int id);
    @Override
    public abstract long insertOrReplace(DbEntity entity);
    @Override
    public abstract DbEntity getById(int id);
    @Override
    public ReaderTableName getTableName() {
        return this.tableName;
    }
    /**
     * The field is set during construction, so getTableName returns LeakInvestigation on every
     * instance.
     */
    public final ReaderTableName tableName = ReaderTableName.LeakInvestigation;
}
