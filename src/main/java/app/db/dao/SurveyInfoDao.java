/*
 * Abstract DAO for survey records that joins the uploadable-entity machinery. It reports
 * ReaderTableName.SurveyInfo as its table and bridges insertOrReplace(Identifiable) to the
 * SurveyInfo overload by casting. The lookups by meter and read id, the counts, the deletes and
 * the upload marking are all abstract and filled in by SurveyInfoDaoImpl.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class SurveyInfoDao implements UploadableEntityDao {
    /**
     * Fixed per instance and returned by getTableName.
     */
    public final ReaderTableName tableName = ReaderTableName.SurveyInfo;

    @Override
    public long insertOrReplace(Identifiable entity) {
        // A non-SurveyInfo argument throws ClassCastException here.
        return insertOrReplace((SurveyInfo) entity);
    }

    public abstract SurveyInfo getSurveyById(Integer id);

    public abstract SurveyInfo getSurveyForMeterByType(int mid, String readId);

    public abstract int getSurveysReadIdByMid(Integer mid);

    public abstract List<SurveyInfo> getSurveysForMeter(int mid);

    public abstract void deleteByReadId(int mid, String readId);

    public abstract void deleteById(Integer id);

    /**
     * Despite its name, this returns a list of surveys, not a boolean.
     */
    public abstract List<SurveyInfo> isSurveyCompleteForMeter(Integer mid, String readId);

    /**
     * Returns an int rather than a boolean.
     */
    public abstract int isSurveyForMeterReadId(Integer mid, String readId);

    public abstract int getMostRecentReadIdOnMeterOfType(Integer mid, String readId);

    @Override
    public abstract Cursor getUnuploadedIds();

    @Override
    public abstract Cursor getAllIds();

    public abstract int getCount();

    @Override
    public abstract int getUnuploadedCount();

    public abstract void deleteAll();

    @Override
    public abstract void setUploaded(int id);

    @Override
    public abstract SurveyInfo getById(int id);

    @Override
    public abstract void setAllAsUploaded(int[] ids);

    @Override
    public ReaderTableName getTableName() {
        return tableName;
    }

    public abstract long insertOrReplace(SurveyInfo entity);

    public abstract void insert(SurveyInfo entity);
}
