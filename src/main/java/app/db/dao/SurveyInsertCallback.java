/*
 * Defers the insert of one SurveyInfo until performBlocking hands over a SQLiteConnection, then
 * runs it through the DAO's single insert adapter. Kind 0 inserts and returns null, and every
 * other kind returns the new row id. This is the reverse of LocationCodeInsertCallback, where kind
 * 0 is the one that returns the id.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;

public final class SurveyInsertCallback implements kotlin.jvm.functions.Function1 {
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
                SQLiteConnection _connection = (SQLiteConnection) obj;
                this.dao.__insertAdapterOfSurveyInfo.insert(_connection, this.surveyEntity);
                return null;
            // Any kind other than 0 lands here and returns the adapter's id.
            default:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                return this.dao.__insertAdapterOfSurveyInfo.insertAndReturnId(_connection2, this.surveyEntity);
        }
    }
}
