/*
 * Declares the data-access contract for survey info records. It covers the SyncableDao operations
 * for listing ids, tracking uploads and generic insert, plus survey-specific lookups, inserts and
 * deletes. Every method is abstract except getTableName, which reports the fixed SurveyInfo table.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class SurveyInfoDao2 implements SyncableDao{

    //region SyncableDao

    public final ReaderTableName tableName = ReaderTableName.SurveyInfo;

    @Override
    public abstract Cursor getAllIds();

    @Override
    public abstract DbEntity getById(int id);

    @Override
    public abstract int getUnuploadedCount();

    @Override
    public abstract Cursor getUnuploadedIds();

    /**
     * Marks a batch of records as uploaded by an array of cids, while setUploaded below handles a
     * single cid.
     */
    @Override
    public abstract void setAllAsUploaded(int[] cids);

    @Override
    public abstract void setUploaded(int cid);

    /**
     * A generic DbEntity entry point that sits beside the typed insertOrReplace(SurveyInfo)
     * overload further down.
     */
    @Override
    public abstract long insertOrReplace(final DbEntity entity);

    @Override
    public ReaderTableName getTableName() {
        return tableName;
    }

    //endregion
    public abstract List<SurveyInfo> getSurveysForMeter(int meterId);

    public abstract SurveyInfo getSurveyById(Integer id);

    public abstract void deleteById(Integer surveyId);

    public abstract SurveyInfo getSurveyForMeterByType(int meterId, String surveyType);

    public abstract void deleteAll();

    public abstract SurveyInfo getSurveyInfoById(int surveyId);

    public abstract List<SurveyInfo> isSurveyCompleteForMeter(Integer meterId, String firmwareDate);

    public abstract int getSurveysReadIdByMid(Integer meterId);

    public abstract int getMostRecentReadIdOnMeterOfType(Integer meterId, String meterType);

    public abstract long insertOrReplace(final SurveyInfo surveyInfo);

    public abstract void insert(final SurveyInfo info);

    public abstract int isSurveyForMeterReadId(Integer meterId, String surveyReadId);

    public abstract int getCount();

    public abstract void deleteByReadId(int i, String notUsed);
}
