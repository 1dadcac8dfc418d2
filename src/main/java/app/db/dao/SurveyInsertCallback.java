package app.db.dao;

import app.sqlite.DbConnection;

/**
 * Same shape as LocationCodeInsertCallback with the kinds swapped: here 0 is the void insert and
 * any other kind returns the row id.
 */
public final class SurveyInsertCallback implements t9.l_2 {
    public final int kind;
    public final SurveyInfo surveyEntity;
    public final SurveyInfoDaoImpl dao;

    public SurveyInsertCallback(SurveyInfoDaoImpl surveyInfoDaoImpl, SurveyInfo surveyInfo, int kind) {
        this.kind = kind;
        this.dao = surveyInfoDaoImpl;
        this.surveyEntity = surveyInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DbConnection _connection = (DbConnection) obj;
                this.dao.__insertAdapterOfSurveyInfo.insert(_connection, this.surveyEntity);
                return null;
            // SurveyInfoDaoImpl.insertOrReplace unboxes this result as a Number, so this branch
            // must keep returning the id.
            default:
                DbConnection _connection2 = (DbConnection) obj;
                return this.dao.__insertAdapterOfSurveyInfo.insertAndReturnId(_connection2, this.surveyEntity);
        }
    }
}
