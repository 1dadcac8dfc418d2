/*
 * Abstract DAO contract for user-action rows. It fixes the table name to
 * ReaderTableName.UserActions. Besides the SyncableDao upload methods, it declares counting, reads
 * filtered by type, single and bulk inserts, deletes, and a boxed-id setUploadedById next to the
 * int setUploaded.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class UserActionDaoBase implements SyncableDao {
    @Override
    public ReaderTableName getTableName() {
        return this.tableName;
    }
    /**
     * The field is set while each subclass instance is constructed, and getTableName above only
     * returns it.
     */
    public final ReaderTableName tableName = ReaderTableName.UserActions;

    public abstract void deleteAllUserActions();
    public abstract void deleteById(Integer id);

    public abstract List<String> getActionDateByType(String type, String value);
    public abstract int getCount();

    public abstract UserActionEntity getById_2(int id);
    @Override
    public abstract DbEntity getById(int id);

    public abstract List<UserActionEntity> getUserActions();
    public abstract List<UserActionEntity> getUserActionsByType(String type);
    public abstract void insert(UserActionEntity u);
    public abstract void insertAll(List<UserActionEntity> list);
    public abstract long insertOrReplace(UserActionEntity u);
    @Override
    public abstract long insertOrReplace(DbEntity dbEntity);
    public abstract Cursor getAllIds();
    public abstract void setAllAsUploaded(int[] ids);
    public abstract int getUnuploadedCount();
    public abstract Cursor getUnuploadedIds();
    public abstract void setUploaded(int id);
    public abstract void setUploadedById(Integer id);
}
