/*
 * Declares the survey info DAO contract over TrackedDao, covering counts, lookups by id, mid and
 * type, inserts, deletes and upload flags, all abstract. getTableName answers from a field fixed
 * to ReaderTableName.SurveyInfo. The generic insertOrReplace casts its argument and forwards it to
 * the typed overload.
 */
package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class SurveyInfoDaoBase implements TrackedDao {
  public final ReaderTableName surveyInfoTableName = ReaderTableName.SurveyInfo;

  // Routes the generic entity overload to the typed insert.
  @Override
  public long insertOrReplace(final EntityWithId entityWithId) {
    // An entity of any other type fails the cast with ClassCastException.
    return insertOrReplace((SurveyInfo) entityWithId);
  }

  public abstract int getCount();

  /**
   * getSurveyById takes a boxed Integer, while getById from TrackedDao takes an int; both return
   * one SurveyInfo.
   */
  public abstract SurveyInfo getSurveyById(final Integer surveyInfoId);

  public abstract List<SurveyInfo> getSurveysForMeter(final int mid);

  public abstract int getSurveysReadIdByMid(final Integer mid);

  public abstract int getMostRecentReadIdOnMeterOfType(final Integer mid, final String surveyId);

  public abstract long insertOrReplace(final SurveyInfo survey);

  @Override
  public abstract SurveyInfo getById(final int surveyInfoId);

  public abstract SurveyInfo getSurveyForMeterByType(final int id, final String type);

  public abstract int isSurveyForMeterReadId(final Integer id, final String type);

  public abstract List<SurveyInfo> isSurveyCompleteForMeter(final Integer mid, final String type);

  /**
   * Deletes by id together with a type string, unlike deleteById, which takes only a boxed Integer
   * id.
   */
  public abstract void deleteByReadId(final int id, final String type);

  @Override
  public abstract Cursor getUnuploadedIds();

  @Override
  public abstract Cursor getAllIds();

  @Override
  public abstract int getUnuploadedCount();

  public abstract void insert(final SurveyInfo surveyInfoEntity);

  public abstract void deleteById(final Integer id);

  public abstract void deleteAll();

  @Override
  public abstract void setUploaded(final int surveyInfoId);

  @Override
  public abstract void setAllAsUploaded(final int[] surveyInfoIds);

  @Override
  public ReaderTableName getTableName() {
    return surveyInfoTableName;
  }
}
