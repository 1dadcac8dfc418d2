/*
 * Abstract DAO contract for failed-read rows. It fixes the table name to
 * ReaderTableName.FailedRead and redeclares the SyncableDao upload-tracking methods as abstract.
 * Beside those it declares counting, lookup by meter and id, single and bulk inserts, and deletes.
 * FailedReadDaoImpl supplies the Room-backed bodies.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class FailedReadDaoBase implements SyncableDao {

    @Override
    public ReaderTableName getTableName() {
        return this.tableName;
    }
    /**
     * The field is set while each subclass instance is constructed, and getTableName returns it,
     * so sync code sees FailedRead for any implementation.
     */
    public final ReaderTableName tableName = ReaderTableName.FailedRead;


    public abstract int countForMeter(int meterId);

    public abstract int getFailedReadsForMeterOfType(int meterId, String readType);

    public abstract void deleteAllFailedReads();

    public abstract void deleteById(Integer id);

    public abstract List<FailedRead2> getAllForMids(int[] mids);

    public abstract List<Integer> getLatestFailedReadsMids();

    public abstract int getCount();

    public abstract int getCountForReloadProgress();

    @Override
    public abstract int getUnuploadedCount();

    public abstract void insert(FailedRead2 failedRead);

    public abstract void insertAll(List<FailedRead2> list);

    public abstract long insertOrReplace(FailedRead2 failedRead);

    @Override
    public abstract Cursor getAllIds();


    @Override
    public abstract void setAllAsUploaded(int[] ids);

    public abstract Cursor getUnuploadedFailedReadIds(int limit, int offset);

    @Override
    public abstract Cursor getUnuploadedIds();

    @Override
    public abstract void setUploaded(int id);

    public abstract FailedRead2 getById_2(int id);

    @Override
    public abstract DbEntity getById(int id);

    @Override
    public abstract long insertOrReplace(DbEntity DbEntity);

}
