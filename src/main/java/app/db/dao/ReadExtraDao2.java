/*
 * Abstract DAO for ReadExtraEntity rows that also fulfils SyncableDao, declaring lookups by read
 * id and type, read-id reassignment, deletes and upload tracking, with its table fixed to
 * ReadExtra.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class ReadExtraDao2 implements SyncableDao {

    /**
     * Final and set on construction, so getTableName always reports ReadExtra.
     */
    public final ReaderTableName tableName = ReaderTableName.ReadExtra;

    @Override
    public ReaderTableName getTableName() {
        return tableName;
    }

    public abstract List<ReadExtraEntity> getByReadId(Integer readId);

    public abstract ReadExtraEntity getByTypeAndReadId(String type, Integer readId);

    public abstract void updateReadId(Integer originalReadId, Integer currentId);

    public abstract void insert(ReadExtraEntity readExtraEntity);

    public abstract void deleteById(Integer readExtraId);

    public abstract void deleteAllReadsExtras();

    public abstract ReadExtraEntity getById_2(int id);

    public abstract long insertOrReplace(ReadExtraEntity readExtraEntity);

    @Override
    public abstract Cursor getAllIds();

    @Override
    public abstract int getUnuploadedCount();

    @Override
    public abstract Cursor getUnuploadedIds();

    @Override
    public abstract void setAllAsUploaded(int[] ids);

    @Override
    public abstract void setUploaded(int id);

    /**
     * This int-keyed getById and the BaseEntity insertOrReplace serve generic callers; getById_2
     * and the ReadExtraEntity overload give the typed forms.
     */
    @Override
    public abstract BaseEntity getById(int aId);

    @Override
    public abstract long insertOrReplace(BaseEntity insert);
}
