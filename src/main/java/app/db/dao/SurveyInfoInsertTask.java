/*
 * Runs one SurveyInfo insert through the owning DAO's insertAdapter on a connection the caller
 * supplies. The kind chosen at construction decides whether a value is returned.
 */
package app.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SurveyInfoInsertTask implements Function1 {
    /**
     * Kind 0 inserts and returns null. Any other kind inserts and returns the new row id from
     * insertAndReturnId.
     */
    public final int $kind;
    public final SurveyInfoDaoImpl dao;
    public final SurveyInfo surveyInfo;

    public SurveyInfoInsertTask(SurveyInfoDaoImpl dao, SurveyInfo surveyInfo, int $kind) {
        this.$kind = $kind;
        this.dao = dao;
        this.surveyInfo = surveyInfo;
    }

    @Override
    public final Object invoke(Object _connection) {
        // The connection cast comes before the switch, so a wrong argument type fails before any
        // insert runs.
        int $kind$ = this.$kind;
        SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        switch ($kind$) {
            case 0:
                dao.insertAdapter.insert(_connection_1, surveyInfo);
                return null;
            default:
                EntityInsertAdapter<SurveyInfo> entityInsertAdapter = dao.insertAdapter;
                SurveyInfo surveyInfo = this.surveyInfo;
                return entityInsertAdapter.insertAndReturnId(_connection_1, surveyInfo);
        }
    }
}
